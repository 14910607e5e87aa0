package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import fonts.ProductItem

/** What the user asked of a product list layer's product. */
sealed class ProductListAction(val product: ProductItem) {
    class AddToCart(product: ProductItem) : ProductListAction(product)
}
