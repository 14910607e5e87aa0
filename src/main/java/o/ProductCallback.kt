package o

import fonts.ProductItem

/** The product a cart change was asked for. */
class ProductCallback(val product: ProductItem)
