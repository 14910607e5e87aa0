/*
 * Callback taking an Int that hands it, with its layer and true, to accessibility.updateLayer.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import fonts.LayerController

class LayerIndexAction(private val accessibility: LayerController, private val layer: InteractiveLayerView) : (Int) -> Unit {
    override fun invoke(index: Int) {
        accessibility.updateLayer(layer, index, true)
    }
}
