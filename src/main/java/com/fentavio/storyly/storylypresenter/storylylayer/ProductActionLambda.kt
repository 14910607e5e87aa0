/*
 * Wraps a product list action in a no-argument function that, when invoked, passes that action to
 * the controller's handleProductAction.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import kotlin.jvm.internal.Lambda

import common.ProductListLayerController
import com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList.ProductListAction

class ProductActionLambda(
    private val store: ProductListLayerController,
    private val listener: ProductListAction) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        store.handleProductAction(listener)
    }
}
