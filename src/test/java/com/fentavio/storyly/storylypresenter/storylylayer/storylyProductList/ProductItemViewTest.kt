/*
 * Robolectric check that ProductItemView binds a product into a title, a buy button and one price
 * group. It also checks that clear lets the same view bind another product without leftover
 * prices.
 */
package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import common.PriceFormatter
import common.ProductListLayer
import fonts.ProductItem
import o.CartConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** A product of the feed shows in the product layer's row: its title, its sale price over the struck price, the button. */
@RunWith(RobolectricTestRunner::class)
class ProductItemViewTest {
    private val view = ProductItemView(RuntimeEnvironment.getApplication(), null, 0,
        CartConfig(priceFormats = CartConfig.PriceFormats(PriceFormatter(Locale.US))))
    /**
     * Both price flags are set, so a discounted product writes both its sale price and its old
     * price.
     */
    private val layer = ProductListLayer(buttonText = "Buy", isOriginalPriceVisible = true, isOldPriceVisible = true)

    private fun product(price: Float, salePrice: Float?) =
        ProductItem("USD", "A cap", "https://shop/p1", "", "Cap", price, salePrice, "p1", null, emptyList())

    private fun texts(): List<String> {
        // single() also fails unless the view holds exactly one LinearLayout, the price group.
        val prices = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<LinearLayout>().single()
        return (0 until prices.childCount).map { (prices.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun aDiscountedProductShowsItsSalePriceOverTheStruckPrice() {
        view.bind(200, product(20f, 15f), layer)
        val title = view.getChildAt(0) as TextView
        assertEquals("Cap", title.text.toString())
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals("Buy", (view.getChildAt(1) as Button).text.toString())
        // The sale price comes first, then the regular price, both formatted as US dollars.
        assertEquals(listOf("$15.00", "$20.00"), texts())

        // A row is cleared before it binds the next product.
        view.clear()
        // Without a sale price only the regular price remains; the earlier struck price is gone
        // after clear.
        view.bind(200, product(20f, null), layer)
        assertEquals(listOf("$20.00"), texts())
    }
}
