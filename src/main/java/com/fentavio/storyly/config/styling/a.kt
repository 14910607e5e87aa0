package com.fentavio.storyly.config.styling

import android.graphics.Color

/** The SDK's colour presets, named by their RGB value; a() is the colour as an int (opaque). */
enum class a(private val rgb: String) {
    COLOR_AD27FF("#AD27FF");

    fun a(): Int = Color.parseColor(rgb)
}
