package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import android.content.Context
import android.widget.LinearLayout
import common.ProductListLayer
import fonts.ProductItem
import o.CartConfig

/** A story's product list layer: a row for each of its products; a tap on a row puts that product in the cart ([onAdd]). */
class ProductListLayerView(context: Context, config: CartConfig, layer: ProductListLayer, products: List<ProductItem>, onAdd: (ProductItem) -> Unit) :
    LinearLayout(context) {
    private val rowHeight = (72 * resources.displayMetrics.density).toInt()
    val rows = products.map { product ->
        ProductItemView(context, null, 0, config).apply {
            bind(rowHeight, product, layer)
            setOnClickListener { onAdd(product) }
        }
    }

    init {
        orientation = VERTICAL
        rows.forEach { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, rowHeight).apply { bottomMargin = rowHeight / 8 }) }
    }
}
