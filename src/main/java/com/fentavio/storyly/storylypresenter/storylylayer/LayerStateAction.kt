/*
 * No-argument callback that delivers its fixed LayerState to the layer's onStateChanged handler,
 * fetched at call time.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import fonts.LayerState

class LayerStateAction(private val layer: InteractiveLayerView, private val state: LayerState) : () -> Unit {
    override fun invoke() {
        layer.getOnStateChanged().invoke(state)
    }
}
