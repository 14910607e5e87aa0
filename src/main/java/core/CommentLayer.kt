package core

import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.fentavio.storyly.StoryComponent
import common.ScreenMetrics
import shared.StorylyLayerItem
import shared.applyTextViewDefaults
import kotlin.math.roundToInt

/**
 * A story's comment layer: its [title] over a box that shows [hint] (in the landscape layout, [subtitle] beside it); a
 * tap opens the comment input. [size] picks one of the three size presets (0-2); colours are ARGB, opacities 0-1,
 * [inputHeight] and [lineHeight] percent of the safe frame's and screen's height.
 */
data class CommentLayer(
    val id: String,
    val title: String,
    val hint: String,
    val subtitle: String? = null,
    val size: Int = 1,
    val landscape: Boolean = false,
    val primary: LayerColor = LayerColor(0xFF000000.toInt()),
    val background: LayerColor = LayerColor(0xFFFFFFFF.toInt()),
    val inputBackground: LayerColor = LayerColor(0xFFF1F1F1.toInt()),
    val inputText: LayerColor = LayerColor(0xFF757575.toInt()),
    val layerBackgroundColor: LayerColor? = null,
    val layerBackgroundOpacity: Float = 0.3f,
    val borderColor: LayerColor? = null,
    val borderOpacity: Float = 0.2f,
    val inputColor: LayerColor? = null,
    val sendColor: LayerColor? = null,
    val textColor: LayerColor? = null,
    val titleStyleEnabled: Boolean = true,
    val inputHeight: Float? = null,
    val lineHeight: Float? = null,
    val maxLines: Int? = null,
) {
    fun calculate(presets: Array<Float>) = presets[size.coerceIn(presets.indices)]
    fun isLandscape() = landscape
    fun isPortrait() = !landscape
    fun primaryColor() = primary
    fun backgroundColor() = background
    fun inputBackgroundColor() = inputBackground
    fun inputTextColor() = inputText

    /** The layer's component with the comment sent. */
    fun createComponent(item: StorylyLayerItem, text: String): StoryComponent = StoryCommentComponent(id, text)
}

/** A layer's box: [fillColor] inside a border of [borderWidth] px in [borderColor]; content keeps [bottomPadding] px off its foot. */
class LayerBackgroundDrawable(radius: Float, private val bottomPadding: Int, borderWidth: Int, borderColor: Int, fillColor: Int) : GradientDrawable() {
    init {
        cornerRadius = radius
        setColor(fillColor)
        setStroke(borderWidth, borderColor)
    }

    override fun getPadding(padding: Rect): Boolean {
        padding.set(0, 0, 0, bottomPadding)
        return true
    }
}

/** How a blur view shows the picture behind [root]: its blur radius, overlay colour and dithering. */
class BlurController(val root: View) {
    var blurRadius = 1f
    var overlayColor = 0
        private set
    var dither = false
        private set

    fun setColor(color: Int) {
        overlayColor = color
    }

    fun setDither(dither: Boolean) {
        this.dither = dither
    }
}

/** What a layer reports with a user's reaction (a comment's text under `activity` …). */
class Payload(val values: Map<String, Any?>)

class PayloadBuilder {
    internal val values = mutableMapOf<String, Any?>()
    fun build() = Payload(values.toMap())
}

fun putValue(builder: PayloadBuilder, key: String, value: Any?) {
    builder.values[key] = value
}

/** [color] at [opacity] (0-1). */
fun applyOpacity(color: Int, opacity: Float) = ColorUtils.setAlphaComponent(color, (opacity * 255).roundToInt())

/** Bold when [bold]; a text colour given is used. */
fun applyTextStyle(view: TextView, bold: Boolean, textColor: LayerColor?) {
    view.setTypeface(view.typeface, if (bold) Typeface.BOLD else Typeface.NORMAL)
    textColor?.let { view.setTextColor(it.color) }
}

fun applyTextViewDefaults(view: TextView) = view.applyTextViewDefaults()

/** A box of [color] with rounded top corners ([topLeft], [topRight]) and corners of [bottom] at its foot. */
fun createCornerDrawable(view: View, color: Int, topLeft: Float, topRight: Float, bottom: Float) = GradientDrawable().apply {
    setColor(color)
    cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottom, bottom, bottom, bottom)
}

fun createRoundedDrawable(view: View, color: Int, radius: Float) = shared.createRoundedBackground(color, radius)

/** Lets a layer's children draw past its bounds and padding (borders, shadows, slides). */
fun prepareView(view: ViewGroup) {
    view.clipChildren = false
    view.clipToPadding = false
}

fun screenBounds() = ScreenMetrics.screenRect()
