/*
 * Rebuilds a vertical list of rows from the given items on each setup call. The buttons never
 * change a quantity themselves: they pass the wanted quantity to onQuantity. The shown rows stay
 * as they are until setup runs again.
 */
package com.fentavio.storyly.storylypresenter.cart.list

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.fentavio.storyly.storylypresenter.cart.sheet.StoryCartItem
import o.CartConfig

/** The cart's items, a row each: the product, its quantity and price, and buttons that set the quantity one less or more. */
class CartListView(context: Context, private val config: CartConfig, private val onQuantity: (StoryCartItem, Int) -> Unit) :
    LinearLayout(context) {
    init {
        orientation = VERTICAL
    }

    fun setup(items: List<StoryCartItem>) {
        // Clears the old rows first, so each call replaces the list instead of appending to it; an
        // empty list leaves the view blank.
        removeAllViews()
        items.forEach { item ->
            addView(LinearLayout(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                // A null price text becomes an empty string, so the row then ends with the
                // quantity and two spaces.
                addView(text("${item.product.descriptionText()} x${item.quantity}  ${item.product.priceText(config) ?: ""}"),
                    LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                // A quantity of 1 asks for 0 here; any bounds on the value are left to onQuantity.
                addView(text("-").apply { setOnClickListener { onQuantity(item, item.quantity - 1) } })
                addView(text("+").apply { setOnClickListener { onQuantity(item, item.quantity + 1) } })
            })
        }
    }

    private fun text(shown: String) = TextView(context).apply {
        text = shown
        setTextColor(0xFF000000.toInt())
        setPadding(16, 16, 16, 16)
    }
}
