/*
 * Callable that, when invoked, has the sheet perform the go-to-checkout action.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

internal class GoToCheckoutAction(
    private val sheet: CartSheetView
) : () -> Unit {
    override fun invoke() = sheet.performAction(CartSheetAction.WithGoToCheckout)
}
