/*
 * Reports a successful add-to-cart. It tracks a ProductCartAdded event with the callback, index,
 * current story, scroll object and hierarchy state, and then hands the cart to the wrapped
 * converter.
 */
package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.storylypresenter.cart.sheet.StoryCart
import o.HierarchyState
import o.ProductCallback

internal class ProductCartAddedHandler(
    private val presenter: StorylyPresenter,
    private val callback: ProductCallback?,
    private val index: Int,
    private val scroll: HierarchyState,
    private val converter: (StoryCart) -> Unit,
) : (StoryCart) -> Unit {
    override fun invoke(it: StoryCart) {
        presenter.tracker.track(
            AnalyticsEvent.ProductCartAdded,
            callback,
            index,
            presenter.currentStory(),
            presenter.scrollOf(),
            scroll,
        )
        // Tracking finishes before the converter runs, so the event is recorded even if the
        // converter throws.
        converter(it)
    }
}
