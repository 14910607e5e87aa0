/*
 * Works like PutJsonArrayHandler but also passes the stored product index when the cart state
 * fills the entry map.
 */
package com.fentavio.storyly.storylypresenter

import o.CartItem
import o.EntryMap
import o.JsonArrayBuilder

internal class PutJsonArrayWithIndexHandler(
    private val overlay: CartItem,
    private val presenter: StorylyPresenter,
    private val index: Int,
) : (JsonArrayBuilder) -> Unit {
    override fun invoke(trackerBuilder: JsonArrayBuilder) {
        val factory = EntryMap()
        // A null cart state skips filling, but the map is still built and appended.
        overlay.cartState()?.putEntries(
            data = factory,
            key = presenter.config.key(),
            value = presenter.config.value(),
            productIndex = index
        )
        trackerBuilder.add(factory.build())
    }
}
