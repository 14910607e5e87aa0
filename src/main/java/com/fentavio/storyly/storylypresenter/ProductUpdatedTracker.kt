package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.analytics.AnalyticsEvent
import o.Frame
import o.HierarchyState
import o.ProductCallback

internal class ProductUpdatedTracker(
    private val event: AnalyticsEvent,
    private val callback: ProductCallback?,
    private val converter: (Frame) -> Unit,
    private val presenter: StorylyPresenter,
    private val index: Int,
    private val scroll: HierarchyState,
) : (Frame) -> Unit {
    override fun invoke(it: Frame) {
        // Only ProductUpdated is tracked, and it is recorded as ProductCartAdded. Nothing is
        // tracked without a callback.
        if (event == AnalyticsEvent.ProductUpdated) {
            callback?.run {
                presenter.tracker.track(
                    AnalyticsEvent.ProductCartAdded,
                    this,
                    index,
                    presenter.currentStory(),
                    presenter.scrollOf(),
                    scroll,
                )
            }
        }
        // The converter runs for every event, after any tracking.
        converter(it)
    }
}
