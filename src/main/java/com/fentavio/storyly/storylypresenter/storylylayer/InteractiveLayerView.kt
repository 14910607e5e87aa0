package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.widget.FrameLayout
import fonts.LayerState

/** A layer the user acts on: its state changes go to the listener that is set at the time. */
open class InteractiveLayerView(context: Context) : FrameLayout(context) {
    private var onStateChanged: (LayerState) -> Unit = {}

    fun getOnStateChanged() = onStateChanged

    fun setOnStateChanged(listener: (LayerState) -> Unit) {
        onStateChanged = listener
    }
}
