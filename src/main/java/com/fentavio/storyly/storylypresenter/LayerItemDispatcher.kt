/*
 * Routes a tapped layer item to the presenter. A CartItem whose cart lists are all non-empty goes
 * to addProducts and handling stops there. Every other item falls through to handleAction with the
 * value its content type carries, such as a link's url, a code, an action or an image, or null for
 * an empty layer.
 */
package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.data.DataLayer
import o.CartItem
import fonts.ActionLayer
import fonts.CodeLayer
import fonts.EmptyLayer
import fonts.LinkLayer
import common.ProductListLayer
import shared.TextLayer
import fonts.ImageLayer
import fonts.LayerItem

internal class LayerItemDispatcher(private val presenter: StorylyPresenter) : (LayerItem) -> Unit {
    override fun invoke(layerItem: LayerItem) {
        // Open the products if every cart list has some
        when (val content = layerItem.content) {
            is CartItem -> {
                // The result is null when there is no model or no cart lists, and then the cart
                // path is skipped just as for an item with an empty list.
                val hasEmptyProducts = content.model()?.cartLists?.values?.any { it.isEmpty() }
                if (hasEmptyProducts == false) {
                    when (val content = layerItem.content) {
                        is ProductListLayer -> {
                            presenter.addProducts(layer = layerItem, cartItem = content, product = content.products)
                        }
                        else -> {
                            val model = (content as CartItem).model() ?: return
                            // Every list is non-empty here, so this picks the first cart list.
                            val filteredProduct = model.cartLists?.values?.firstOrNull { it.isNotEmpty() }
                            presenter.addProducts(layer = layerItem, cartItem = layerItem.content as CartItem, product = filteredProduct)
                        }
                    }
                    // Returning here keeps a cart item from also reaching handleAction below.
                    return
                }
            }
            else -> Unit
        }

        // Handle main item click behavior
        when (val content = layerItem.content) {
            is LinkLayer -> presenter.handleAction(content.url, layerItem)
            is CodeLayer -> presenter.handleAction(content.code, layerItem)
            is EmptyLayer -> presenter.handleAction(null, layerItem)
            is ActionLayer -> presenter.handleAction(content.action, layerItem)
            is DataLayer -> presenter.handleAction(content.actionUrl, layerItem)
            is TextLayer -> presenter.handleAction(content.text, layerItem)
            is ImageLayer -> presenter.handleAction(content.image, layerItem)
            is ProductListLayer -> presenter.handleAction(content.actionUrl, layerItem)
        }
    }
}
