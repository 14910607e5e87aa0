package o

import android.graphics.Typeface
import common.PriceFormatter

/**
 * The stories SDK's settings as its layers and cart read them: the fonts the app registers by name, the default font,
 * the SDK's own font and its price formatter (none: no prices are written).
 */
class CartConfig @JvmOverloads constructor(
    private val typefaces: Map<String, Typeface> = emptyMap(),
    private val defaultFontName: String? = null,
    val fonts: Fonts = Fonts(Typeface.DEFAULT),
    val priceFormats: PriceFormats = PriceFormats(null),
) {
    fun fontProvider() = FontProvider()
    fun defaultStyle() = DefaultStyle()
    fun fontFamily() = fonts
    fun font() = fonts

    inner class FontProvider {
        fun fonts() = this
        fun typeface(name: String) = typefaces[name]
    }

    inner class DefaultStyle {
        fun defaultFontName() = defaultFontName
    }

    class Fonts(val typeface: Typeface) {
        fun typeface() = typeface
        fun create() = typeface
    }

    class PriceFormats(val formatter: PriceFormatter?)
}
