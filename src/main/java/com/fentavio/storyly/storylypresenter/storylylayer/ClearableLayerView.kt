package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.widget.FrameLayout

/** A layer view whose place in the layers' reading order ([fonts.LayerController]) is cleared back to the end. */
open class ClearableLayerView(context: Context) : FrameLayout(context)
