/*
 * Appends one JSON object to the array builder, filled by the selected product's write with the
 * presenter's story id, locale and selected count. With no selection or no product, an empty
 * object is still added.
 */
package com.fentavio.storyly.storylypresenter

import fonts.JsonArrayBuilder
import fonts.JsonObjectBuilder
import fonts.ProductSelection

internal class PopupEventJsonWriter(private val callback: ProductSelection?, private val presenter: StorylyPresenter) : (JsonArrayBuilder) -> Unit {
    override fun invoke(builder: JsonArrayBuilder) {
        val rootValue = JsonObjectBuilder()
        callback?.let { selection ->
            selection.product()?.let { product ->
                product.write(rootValue, presenter.config.storyId(), presenter.config.locale(), selection.count())
            }
        }
        builder.add(rootValue.build())
    }
}
