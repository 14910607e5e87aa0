package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.analytics.AnalyticsEvent
import o.Frame
import o.HierarchyState
import o.ProductCallback

internal class ProductCartAddedHandler(
    private val presenter: StorylyPresenter,
    private val callback: ProductCallback?,
    private val index: Int,
    private val scroll: HierarchyState,
    private val converter: (Frame) -> Unit,
) : (Frame) -> Unit {
    override fun invoke(it: Frame) {
        // Tracks every call, even with a null callback, unlike ProductUpdatedTracker's event
        // check.
        presenter.tracker.track(
            AnalyticsEvent.ProductCartAdded,
            callback,
            index,
            presenter.currentStory(),
            presenter.scrollOf(),
            scroll,
        )
        // The converter runs only after tracking.
        converter(it)
    }
}
