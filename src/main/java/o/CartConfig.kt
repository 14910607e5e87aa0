package o

import android.graphics.Typeface

/** The stories SDK's settings as its layers read them: the fonts the app registers by name and the default font. */
class CartConfig(private val typefaces: Map<String, Typeface> = emptyMap(), private val defaultFontName: String? = null) {
    fun fontProvider() = FontProvider()
    fun defaultStyle() = DefaultStyle()

    inner class FontProvider {
        fun fonts() = this
        fun typeface(name: String) = typefaces[name]
    }

    inner class DefaultStyle {
        fun defaultFontName() = defaultFontName
    }
}
