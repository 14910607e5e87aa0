package shared

import android.graphics.PointF
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.config.styling.BorderStyle
import com.fentavio.storyly.config.styling.TextDecoration
import com.fentavio.storyly.data.SortDirection
import com.fentavio.storyly.data.TextUnit
import common.Font
import core.LayerColor
import o.StyledTextBuilder

/** The stories SDK's text layer, as its view reads it: sizes in percent of the safe frame's height, alignments 0-2. */
data class TextLayer(
    val text: String,
    val fontSize: Float,
    val lineHeight: Float,
    val textStyle: LayerColor,
    val style: LayerColor,
    val horizontalAlignment: Int = 0,
    val verticalAlignment: Int = 0,
    val font: Font? = null,
    val fontName: String? = null,
    val textDecoration: TextDecoration? = null,
    val borderStyle: BorderStyle = BorderStyle.SHARP,
    val maxLines: Int? = null,
)

/** How a layer animates in: by box, line, word or letter, or as a rolling counter (`tag` "counter"). */
data class LayerAnimation(val unit: TextUnit? = null, val tag: String? = null, val sortDirection: SortDirection? = null)

/** A layer of a story: its content, its box in percent of the safe frame and its position in it (px). */
data class StorylyLayerItem(
    val content: Any?,
    val containerWidth: Float,
    val containerHeight: Float,
    val x: Float = 0f,
    val y: Float = 0f,
    val rotation: Float = 0f,
    val animation: LayerAnimation? = null,
) {
    fun position() = PointF(x, y)
}

/** The part of the story view that layers are laid out in. */
class SafeFrame(private val width: Float, private val height: Float, private val offsetX: Float = 0f, private val offsetY: Float = 0f) {
    fun width() = width
    fun height() = height
    fun offsetX() = offsetX
    fun offsetY() = offsetY
}

data class StoryGroupInfo(val storyGroupType: StoryGroupType)

object TextHelper {
    /** One line of a text view's layout without its line break. */
    fun normalizeText(line: CharSequence): CharSequence = line.toString().replace("\n", "")
}

object AccessibilityHelper {
    fun setDelegate(view: View, delegate: AccessibilityDelegateCompat) = ViewCompat.setAccessibilityDelegate(view, delegate)
}

class LayerAccessibilityDelegate : AccessibilityDelegateCompat()

fun TextView.applyTextViewDefaults() {
    includeFontPadding = false
}

fun createRoundedBackground(color: Int, cornerRadius: Float) = GradientDrawable().apply {
    setColor(color)
    this.cornerRadius = cornerRadius
}

fun String.toDecoratedText(layer: TextLayer?): CharSequence = StyledTextBuilder.buildStyledText(this, layer)
