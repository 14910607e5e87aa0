package o

import android.graphics.Typeface
import com.fentavio.storyly.StoryGroupSize
import common.PriceFormatter

/**
 * The stories SDK's settings as its layers and cart read them: the fonts the app registers by name, the default font,
 * the SDK's own font, its price formatter (none: no prices are written) and the story groups' list items' layout.
 */
class CartConfig @JvmOverloads constructor(
    private val typefaces: Map<String, Typeface> = emptyMap(),
    private val defaultFontName: String? = null,
    val fonts: Fonts = Fonts(Typeface.DEFAULT),
    val priceFormats: PriceFormats = PriceFormats(null),
    private val layoutConfig: LayoutConfig? = null,
) {
    fun layoutConfig() = layoutConfig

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

    /** A list item's group size, the widest its texts may be (px) and their font. */
    class LayoutConfig(private val groupSize: StoryGroupSize?, private val maxWidth: Int, private val typeface: Typeface?) {
        fun groupSize() = groupSize
        fun maxWidth() = maxWidth
        fun typeface() = typeface
    }
}
