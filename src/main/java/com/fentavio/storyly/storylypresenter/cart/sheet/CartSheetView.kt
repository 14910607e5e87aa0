package com.fentavio.storyly.storylypresenter.cart.sheet

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.fentavio.storyly.storylypresenter.cart.list.CartListView
import common.CartFrame
import common.R
import fonts.ProductItem
import o.CartConfig
import o.CartItem

/** A product in the cart, [quantity] times. */
data class StoryCartItem(val product: ProductItem, val quantity: Int)

/** The cart as the app answers it: its items and totals (before discounts: [oldTotalPrice]). */
data class StoryCart(val items: List<StoryCartItem>?, val totalPrice: Float?, val oldTotalPrice: Float?, val currency: String?)

/** Why the app could not update its cart. */
class CartError(val text: String)

internal enum class CartSheetState { Default, Loading }

/** What the sheet is left for: the story ([Default]) or the checkout. */
internal enum class CartSheetAction { Default, WithGoToCheckout }

/**
 * The cart sheet: the cart's items over its totals and the checkout button. Each change of the cart (an added product,
 * a quantity set in the list) goes to [pageLoader], the app's cart, through [PageLoadInvoker]; while it answers the
 * sheet is [CartSheetState.Loading]; its answer fills the list and the totals, or its error shows above the list.
 * [onAction] hears that the sheet is left (its close button, an emptied cart, the checkout).
 */
internal class CartSheetView(context: Context, config: CartConfig) : LinearLayout(context) {
    inner class StateController {
        var state = CartSheetState.Default
            set(value) {
                field = value
                indicator.state = if (value == CartSheetState.Loading) CartIndicatorState.Loading else CartIndicatorState.Default
            }
        var frame: StoryCart? = null
            set(value) {
                field = value
                value?.let { indicator.bindFrame(CartFrame(it.totalPrice, it.oldTotalPrice ?: it.totalPrice, it.currency)) }
            }
    }

    var pageLoader: ((StoryCartItem, Int, (StoryCart?) -> Unit, (CartError) -> Unit) -> Unit)? = null
    var onAction: (CartSheetAction) -> Unit = {}
    val listView: CartListView = CartListView(context, config) { item, quantity -> PageLoadInvoker(this, listView)(item, quantity) {} }
    val scrollViewOf = ScrollView(context)
    val resultView = TextView(context)
    val hiddenRow: View = resultView
    val closeButton = TextView(context)
    val indicator = CartIndicatorView(context, null, 0, config,
        CartItem(context.getString(R.string.st_checkout), context.getString(R.string.st_cart_total)), CartFrame(null, null, null))
    val stateController = StateController()

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.st_layer_background)
        closeButton.setText(R.string.st_close)
        closeButton.setTextColor(0xFF000000.toInt())
        closeButton.setOnClickListener { performAction(CartSheetAction.Default) }
        addView(closeButton)
        resultView.setTextColor(0xFFC62828.toInt())
        resultView.visibility = View.GONE
        scrollViewOf.addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(resultView)
            addView(listView)
        })
        addView(scrollViewOf, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        indicator.layoutViews()
        indicator.onGoToCheckout = GoToCheckoutAction(this)
        addView(indicator, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun performAction(action: CartSheetAction) = onAction(action)

    /** Runs [block] once the sheet is laid out. */
    fun runWhenReady(block: () -> Unit) {
        if (isLaidOut) block() else post(block)
    }
}
