/*
 * Wraps a cart converter so that a ProductUpdated event is tracked with the index, current story,
 * scroll object and hierarchy state before the cart is passed on. Any other event is never
 * tracked, and a null callback also skips tracking. The converter still runs for every cart.
 */
package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.storylypresenter.cart.sheet.StoryCart
import o.HierarchyState
import o.ProductCallback

internal class ProductUpdatedTracker(
    private val event: AnalyticsEvent,
    private val callback: ProductCallback?,
    private val converter: (StoryCart) -> Unit,
    private val presenter: StorylyPresenter,
    private val index: Int,
    private val scroll: HierarchyState,
) : (StoryCart) -> Unit {
    override fun invoke(it: StoryCart) {
        // Only ProductUpdated is tracked, as itself. Nothing is tracked without a callback.
        if (event == AnalyticsEvent.ProductUpdated) {
            // Inside run, this is the non-null callback, which is passed as the tracker's callback
            // argument.
            callback?.run {
                presenter.tracker.track(
                    event,
                    this,
                    index,
                    presenter.currentStory(),
                    presenter.scrollOf(),
                    scroll,
                )
            }
        }
        converter(it)
    }
}
