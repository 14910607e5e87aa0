/*
 * Fills one entry map from the cart item's state, using the presenter's configured key and value,
 * and appends the built map to the JSON array builder.
 */
package com.fentavio.storyly.storylypresenter

import o.CartItem
import o.EntryMap
import o.JsonArrayBuilder

internal class PutJsonArrayHandler(
    private val overlay: CartItem,
    private val presenter: StorylyPresenter,
) : (JsonArrayBuilder) -> Unit {
    override fun invoke(trackerBuilder: JsonArrayBuilder) {
        val factory = EntryMap()
        // With a null cart state the map gets no entries from it, yet it is still built and added.
        overlay.cartState()?.putEntries(
            data = factory,
            key = presenter.config.key(),
            value = presenter.config.value(),
        )
        trackerBuilder.add(factory.build())
    }
}
