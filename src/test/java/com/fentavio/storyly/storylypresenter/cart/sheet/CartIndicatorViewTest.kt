/*
 * Robolectric checks of CartIndicatorView, the cart sheet's checkout bar. Child 0 is a button;
 * child 1 is a text column with the item label and a row holding the price and the struck old
 * price. The view renders after layoutViews, and bindFrame rebinds the prices. Its state decides
 * whether the button takes taps.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import common.CartFrame
import common.PriceFormatter
import o.CartConfig
import o.CartItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** The cart sheet's indicator shows the cart's totals and leads to checkout unless the cart is updating. */
@RunWith(RobolectricTestRunner::class)
class CartIndicatorViewTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun totalsShowAndTheButtonGoesToCheckoutOnlyWhileNotLoading() {
        // A US locale formatter. The currency symbol comes from each frame's currency code, so USD
        // gives $ and EUR gives € under the same formatter.
        val config = CartConfig(priceFormats = CartConfig.PriceFormats(PriceFormatter(Locale.US)))
        val view = CartIndicatorView(context, null, 0, config, CartItem("Checkout", "2 items"), CartFrame(100f, 120f, "USD"))
        var checkouts = 0
        view.onGoToCheckout = { checkouts++ }
        view.layoutViews()
        val texts = view.getChildAt(1) as LinearLayout
        val row = texts.getChildAt(1) as LinearLayout
        val price = row.getChildAt(0) as TextView
        val strike = row.getChildAt(1) as TextView
        assertEquals("2 items", (texts.getChildAt(0) as TextView).text.toString())
        assertEquals("$100.00", price.text.toString())
        assertEquals("$120.00", strike.text.toString())
        assertEquals(View.VISIBLE, strike.visibility)
        // The price row centres its two texts vertically; only the vertical bits of the gravity
        // are compared.
        assertEquals(Gravity.CENTER_VERTICAL, row.gravity and Gravity.VERTICAL_GRAVITY_MASK)

        val button = view.getChildAt(0)
        button.performClick()
        assertEquals(1, checkouts)
        // While the cart updates the button takes no taps.
        view.state = CartIndicatorState.Loading
        assertFalse(button.isEnabled || button.isClickable)
        view.state = CartIndicatorState.Default
        assertTrue(button.isEnabled && button.isClickable)

        // A frame whose old price equals its price hides the struck text with GONE, so it takes no
        // space.
        view.bindFrame(CartFrame(90f, 90f, "EUR"))
        assertEquals("€90.00", price.text.toString())
        assertEquals(View.GONE, strike.visibility)
    }

    @Test
    fun withoutAFormatterNoPriceIsWritten() {
        val view = CartIndicatorView(context, null, 0, CartConfig(), CartItem("Checkout", null), CartFrame(100f, null, "USD"))
        view.layoutViews()
        val row = (view.getChildAt(1) as LinearLayout).getChildAt(1) as LinearLayout
        assertNull((row.getChildAt(0) as TextView).text?.toString()?.takeIf { it.isNotEmpty() })
        // With no formatter and no old price, the price text stays empty and the struck text is
        // INVISIBLE, keeping its place, unlike the GONE after a rebind with equal prices.
        assertEquals(View.INVISIBLE, row.getChildAt(1).visibility)
    }
}
