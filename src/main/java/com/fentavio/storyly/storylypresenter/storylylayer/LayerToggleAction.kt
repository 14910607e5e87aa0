/*
 * No-argument callback that passes its InteractiveLayerView to LayerController.updateLayerDefault
 * with false and 2.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import fonts.LayerController

class LayerToggleAction(private val accessibility: LayerController, private val layer: InteractiveLayerView) : () -> Unit {
    override fun invoke() {
        LayerController.updateLayerDefault(accessibility, layer, false, 2)
    }
}
