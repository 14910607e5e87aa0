/*
 * No-argument callback that passes its ClearableLayerView to LayerController.updateLayerDefault
 * with null and 6.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import fonts.LayerController

class LayerClearAction(private val accessibility: LayerController, private val item: ClearableLayerView) : () -> Unit {
    override fun invoke() {
        LayerController.updateLayerDefault(accessibility, item, null, 6)
    }
}
