package com.fentavio.storyly.config.styling

import android.graphics.Color

/** The SDK's colour presets, named by their RGB value; toColorInt() is the colour as an int (opaque). */
enum class ColorPreset(private val rgb: String) {
    COLOR_AD27FF("#AD27FF");

    fun toColorInt(): Int = Color.parseColor(rgb)
}
