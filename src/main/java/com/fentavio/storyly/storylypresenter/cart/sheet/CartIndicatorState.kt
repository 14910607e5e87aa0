package com.fentavio.storyly.storylypresenter.cart.sheet

/** The cart indicator's button: ready to go to checkout, or waiting for the cart to update. */
internal enum class CartIndicatorState { Default, Loading }
