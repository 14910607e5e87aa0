/*
 * No-argument callback that passes its ClearableItemView to LayerController.updateLayerDefault
 * with null and 6.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import fonts.LayerController

class ItemClearAction(private val accessibility: LayerController, private val item: ClearableItemView) : () -> Unit {
    override fun invoke() {
        LayerController.updateLayerDefault(accessibility, item, null, 6)
    }
}
