package common

import com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList.ProductListAction

/** A product list layer's state: the actions asked of its products go to [onAction]; a reset runs [onStateReset]. */
class ProductListLayerController(private val onAction: (ProductListAction) -> Unit, private val onReset: () -> Unit) {
    var isStateReset = false

    fun onStateReset() = onReset

    fun handleProductAction(action: ProductListAction) {
        isStateReset = false
        onAction(action)
    }
}
