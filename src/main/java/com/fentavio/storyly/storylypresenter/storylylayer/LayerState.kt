package com.fentavio.storyly.storylypresenter.storylylayer

import android.view.View

/** Whether a layer view shows over the story. */
class LayerState(val layer: View, val visible: Boolean)
