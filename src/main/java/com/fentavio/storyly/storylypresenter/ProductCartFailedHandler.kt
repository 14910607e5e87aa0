/*
 * Reports a failed add-to-cart. It tracks a ProductCartAddFailed event with the callback, index,
 * current story, scroll object and hierarchy state, and then passes the stop signal to the wrapped
 * converter.
 */
package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.analytics.AnalyticsEvent
import o.HierarchyState
import o.ProductCallback
import o.StopSignal

internal class ProductCartFailedHandler(
    private val presenter: StorylyPresenter,
    private val callback: ProductCallback?,
    private val index: Int,
    private val scroll: HierarchyState,
    private val converter: (StopSignal) -> Unit,
) : (StopSignal) -> Unit {
    override fun invoke(it: StopSignal) {
        presenter.tracker.track(
            AnalyticsEvent.ProductCartAddFailed,
            callback,
            index,
            presenter.currentStory(),
            presenter.scrollOf(),
            scroll,
        )
        // The stop signal reaches the converter unchanged, and only after tracking.
        converter(it)
    }
}
