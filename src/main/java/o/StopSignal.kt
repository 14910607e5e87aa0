package o

/** The app's refusal to change the cart. */
typealias StopSignal = com.fentavio.storyly.storylypresenter.cart.sheet.CartError
