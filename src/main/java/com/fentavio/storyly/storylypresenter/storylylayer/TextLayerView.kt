/*
 * Renders a story text layer as a FontTextView sized and styled from the layer data, with an
 * optional border, and for animated text builds an overlay of per-letter, per-word, per-line or
 * rolling-counter views that stands in for the hidden original. setLayerItem stores the layer and
 * loads its font. applySafeFrame turns percentages of the safe frame into pixel sizes, places the
 * container and text view, and applies text decorations and the border. prepareAnimation then
 * either animates the whole layer or hides the text view and posts buildLines, which copies the
 * laid-out lines into rows; animateLines starts those rows with staggered delays. The pixel sizes
 * and the lazily created container, text view and plain view are shared state, so applySafeFrame
 * must run before any border or line building.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.config.styling.BorderStyle
import com.fentavio.storyly.config.styling.TextDecoration
import com.fentavio.storyly.data.SortDirection
import com.fentavio.storyly.data.TextUnit
import com.fentavio.storyly.util.font.FontTextView
import com.fentavio.storyly.util.ui.RollingTextContainer

import shared.AccessibilityHelper
import o.CartConfig
import shared.LayerAccessibilityDelegate
import common.Font as LayerFont
import shared.SafeFrame
import shared.StoryGroupInfo
import shared.StorylyLayerItem
import shared.TextHelper
import shared.TextLayer
import shared.applyTextViewDefaults
import shared.createRoundedBackground
import shared.toDecoratedText

import kotlin.math.ceil
import kotlin.math.floor

/**
 * Calls are expected in the order setLayerItem, applySafeFrame, prepareAnimation, because later
 * steps read storylyLayer and the pixel sizes set by the earlier ones.
 */
internal class TextLayerView(
    context: Context,
    private val config: CartConfig,
    private val animations: StoryGroupInfo?
) : LayerBaseView(context) {
    /**
     * textAlignments, horizontalGravities and verticalGravities are indexed directly by the
     * layer's alignment values, so those values must be 0, 1 or 2, or the lookup throws.
     */
    private val textAlignments = listOf(
        View.TEXT_ALIGNMENT_GRAVITY,
        View.TEXT_ALIGNMENT_CENTER,
        View.TEXT_ALIGNMENT_VIEW_END
    )
    private val horizontalGravities = listOf(
        Gravity.LEFT,
        Gravity.CENTER_HORIZONTAL,
        Gravity.RIGHT
    )
    private val verticalGravities = listOf(
        Gravity.TOP,
        Gravity.CENTER_VERTICAL,
        Gravity.BOTTOM
    )
    /**
     * Hyphenation is turned off here and again on each per-unit copy in buildLines, so the copies
     * break text the same way as this view.
     */
    private val textViewLazy: Lazy<FontTextView> = lazy { FontTextView(context, null).also {
        it.setTextIsSelectable(false)
        it.applyTextViewDefaults()
        if (Build.VERSION.SDK_INT >= 23) {
            it.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
        }
        it.isClickable = false
        it.setBackgroundColor(Color.TRANSPARENT)
        it.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
        it.setPadding(0, 0, 0, 0)
    } }
    /**
     * Filled with the text color by the RETRO border and placed at the container's top-left behind
     * the text, so it shows as an offset block.
     */
    private val plainViewLazy: Lazy<View> = lazy {
        View(context).also {
            it.isClickable = false
        }
    }
    /**
     * Holds the text view, any RETRO plain view and the animated overlay; applySafeFrame adds it
     * to this layer.
     */
    private val containerLazy = lazy { FrameLayout(context).also { it.isClickable = false } }
    private lateinit var storylyLayer: TextLayer
    /**
     * fontSize and lineHeight are pixel values set by applySafeFrame; they stay 0 until then and
     * drive padding, corner radii and the per-unit copies.
     */
    private var fontSize: Float = 0f
    private var lineHeight: Int = 0
    private var margin: Int = 0
    /**
     * Holds one view per animated unit across all lines, in reading order; buildLines fills it,
     * animateLines walks it, and releaseLayer empties it.
     */
    var animatableTextViews: MutableList<View>? = null
    private val plainView: View get() = plainViewLazy.value
    private val textView: FontTextView get() = textViewLazy.value
    private val container: FrameLayout get() = containerLazy.value
    /**
     * height and layoutWidth are the layer's pixel bounds from applySafeFrame, reused as AT_MOST
     * limits when the RETRO border measures a view.
     */
    private var height: Int = 0
    private var layoutWidth: Int = 0

    init {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        AccessibilityHelper.setDelegate(this, LayerAccessibilityDelegate())
    }

    private companion object {
        /**
         * Works only once the hidden text view has been laid out, because it reads that view's
         * Layout and height to split the text and to size the overlay.
         */
        fun buildLines(layer: TextLayerView) {
            val plainContext: Context = layer.context
            val textView = layer.textView
            val storylyLayerItem = layer.storylyLayerItem
            val fontSize = layer.fontSize
            val lineHeight = layer.lineHeight
            // A new list on each build, so views from an earlier build are not animated again.
            layer.animatableTextViews = mutableListOf()
            val textItem = storylyLayerItem.content as? TextLayer
            val animation = storylyLayerItem.animation
            val lines = mutableListOf<List<String>>()
            // A null animation also passes, since its unit is null and not Box; a Box unit with no
            // counter tag leaves lines empty.
            if (animation?.tag == "counter" || animation?.unit != TextUnit.Box) {
                if (!(textView.text == null || textView.text.isEmpty())) {
                    val lineCount = textView.lineCount
                    if (lineCount > 0) {
                        // Each line's text comes from the layout's start and end offsets, so the
                        // overlay rows match the wrapped lines the hidden view would show.
                        try {
                            for (i in 0 until lineCount) {
                                val lineStart = textView.layout.getLineStart(i)
                                val lineEnd = textView.layout.getLineEnd(i)

                                var lineText: CharSequence = TextHelper.normalizeText(textView.text.subSequence(lineStart, lineEnd))

                                // When maxLines truncates, the ellipsis start is an offset inside
                                // this line, so the line is cut there and "..." is appended.
                                if (textView.layout.getEllipsisCount(i) > 0) {
                                    val postLineText = lineText.subSequence(0, textView.layout.getEllipsisStart(i)).toString()
                                    lineText = "$postLineText..."
                                }

                                when (animation?.unit) {
                                    TextUnit.Word -> {
                                        // splits after each whitespace, so words keep their trailing space
                                        val wordList = mutableListOf<String>()
                                        // The lookbehind keeps the space on the word before it,
                                        // e.g. "Hi there" becomes "Hi " and "there".
                                        lineText
                                            .toString()
                                            .split(Regex("(?<=\\s)"))
                                            .mapTo(wordList) { word -> word }

                                        lines.add(wordList)
                                    }
                                    TextUnit.Box -> {
                                        lines.add(mutableListOf(lineText.toString()))
                                    }
                                    else -> {
                                        // Letter units and any other unit get one entry per
                                        // character, spaces included.
                                        lines.add(
                                            lineText
                                                .toString()
                                                .toCharArray()
                                                .map { char -> char.toString() }
                                                .toMutableList()
                                        )
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            // If any layout call throws, the partly built rows are dropped, so the
                            // overlay is empty and not partial.
                            lines.clear()
                        }
                    }
                }
            }

            // Alignment 1 centers each row and 2 puts it at the end; 0, other values or a missing
            // text item fall back to start.
            val gravity = when (textItem?.horizontalAlignment) {
                1 -> {
                    Gravity.CENTER
                }
                2 -> {
                    Gravity.END
                }
                else -> {
                    Gravity.START
                }
            }

            val dynamicTextViews = LinearLayout(plainContext).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(0, 0, 0, 0)
            }
            // Each wrapped line becomes a horizontal row, and each unit in it becomes one child
            // view.
            lines.forEach {
                LinearLayout(plainContext).apply {
                    orientation = LinearLayout.HORIZONTAL
                    this.gravity = gravity
                    setPadding(0, 0, 0, 0)
                }.apply {
                    it.forEachIndexed { index, dynamicLine ->
                        val text = dynamicLine.toDecoratedText(textItem)
                        val dynamicTextView: View
                        // With the counter tag, each unit is a rolling container whose text view
                        // holds a column of values.
                        if (animation?.tag == "counter") {
                            dynamicTextView = RollingTextContainer(plainContext).apply {
                                val greatestNumber = text.toString()
                                val direction = animation.sortDirection
                                digitsOnly = TextUtils.isDigitsOnly(greatestNumber)
                                // digits roll through random numbers before showing the real one
                                val elements = if (digitsOnly) {
                                    // Later units roll through more values: index 0 gets 8 random
                                    // digits and index 2 gets 14, plus the real value.
                                    val size = (8 + (index * 3))
                                    mutableListOf<String>().apply {
                                        for (k in 0 until size) {
                                            add((0..9).random().toString())
                                        }
                                        // Ascending puts the real value last and descending puts
                                        // it first; animateLines slides the column so this end is
                                        // what stays visible.
                                        if (direction == SortDirection.Ascending) {
                                            add(greatestNumber)
                                        } else {
                                            add(0, greatestNumber)
                                        }
                                    }
                                } else {
                                    // Text that is not all digits does not roll and holds only its
                                    // own value.
                                    mutableListOf(greatestNumber)
                                }

                                // Joining with newlines makes each value one line of a single text
                                // view, so the column can be moved by translationY.
                                val result = TextUtils.join("\n", elements)
                                this.textView.text = result.toDecoratedText(textItem)
                            }
                        } else {
                            dynamicTextView = AppCompatTextView(plainContext).apply {
                                this.text = text
                                // Starts fully transparent and single-line; it is passed to
                                // playAnimation later with a delay.
                                alpha = 0f
                                maxLines = 1
                            }
                        }

                        // Styling goes on the inner text view of a rolling container, or on the
                        // plain text view itself.
                        val staticTextView = if (animation?.tag == "counter") {
                            (dynamicTextView as? RollingTextContainer)?.textView
                        } else {
                            dynamicTextView as? AppCompatTextView
                        }

                        if (staticTextView != null) {
                            staticTextView.applyTextViewDefaults()
                            if (Build.VERSION.SDK_INT >= 23) {
                                staticTextView.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
                            }
                            // Falls back to white when the text item or its style color is
                            // missing.
                            staticTextView.setTextColor(textItem?.textStyle?.color ?: Color.WHITE)
                            staticTextView.isClickable = false
                            // Typeface, line height, alignment and pixel size are copied from the
                            // hidden view so each piece renders like the text it stands in for.
                            staticTextView.typeface = textView.typeface
                            staticTextView.setLineHeight(lineHeight)
                            staticTextView.setIncludeFontPadding(false)
                            staticTextView.textAlignment = textView.textAlignment
                            staticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
                            staticTextView.setTextIsSelectable(false)
                            staticTextView.setBackgroundColor(Color.TRANSPARENT)
                            staticTextView.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
                            staticTextView.setPadding(0, 0, 0, 0)
                        }

                        layer.animatableTextViews?.add(dynamicTextView)
                        // Every unit is exactly one source line tall, so rows stack at the
                        // original line spacing.
                        val layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            textView.lineHeight
                        )
                        addView(dynamicTextView, layoutParams)
                    }
                    val containerLayoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    dynamicTextViews.addView(this, containerLayoutParams)
                }
            }

            val x = layer.container
            // The overlay takes the hidden view's height and the same bottom-right gravity it was
            // given in applySafeFrame, so it sits over the same area.
            val y = layer.textView.height
            val textLayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                y
            )
            textLayoutParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
            x.addView(dynamicTextViews, textLayoutParams)
            // The minimum width keeps the overlay at least as wide as the original text, so a
            // border fills the same width.
            dynamicTextViews.minimumWidth = layer.textView.width
            // Passing true lets a RETRO border add its plain view for the overlay, unless one is
            // already attached.
            layer.applyBorderStyle(dynamicTextViews, animation = true)
            // Each unit's delay is this step times its index in the flat list across all lines,
            // e.g. the tenth letter (index 9) waits 450 ms and the third word (index 2) waits 400
            // ms.
            val counter = if (layer.storylyLayerItem.animation?.unit == TextUnit.Letter) 50L else 200L
            // Posting waits until the new rows are attached, so their sizes are known when the
            // animations start.
            dynamicTextViews.post {
                animateLines(layer, counter)
            }
        }

        private fun animateLines(layer: TextLayerView, counter: Long) {
            layer.animatableTextViews?.forEachIndexed { rowIndex, it ->
                if (layer.storylyLayerItem.animation?.tag == "counter") {
                    (it as? RollingTextContainer)?.run {
                        val direction = layer.storylyLayerItem.animation?.sortDirection
                        val duration = if (digitsOnly) 1500L else 600L
                        // An unspecified measure lets lineCount count every joined value, not only
                        // those that fit.
                        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                        // With a line height of 50 and 9 values the column is 450 pixels tall.
                        val viewHeight = textView.lineHeight * textView.lineCount
                        val textLayoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            viewHeight
                        )
                        this.addView(textView, textLayoutParams)
                        // Ascending moves from one line below (50) to 50 - 450 = -400, leaving the
                        // last value showing; descending moves from -450 to 0, leaving the first
                        // value showing.
                        val topDirection = if (direction == SortDirection.Ascending) {
                            textView.lineHeight.toFloat()
                        } else {
                            -1 * viewHeight.toFloat()
                        }
                        val bottomDirection = if (direction == SortDirection.Ascending) {
                            textView.lineHeight - viewHeight.toFloat()
                        } else {
                            0f
                        }
                        val set = AnimatorSet()
                        val movement = RollingTextContainer.createAnimator(
                            textView,
                            "translationY",
                            listOf(topDirection, bottomDirection),
                            duration,
                            DecelerateInterpolator()
                        )
                        // The fade takes half the slide time and ends at the view's current alpha.
                        val fade = RollingTextContainer.createAnimator(
                            textView,
                            "alpha",
                            listOf(0f, textView.alpha),
                            duration / 2,
                            DecelerateInterpolator()
                        )
                        set.playTogether(listOf(movement, fade))
                        set.start()
                    }
                } else {
                    layer.playAnimation(it, counter * rowIndex)
                }
            }
        }
    }

    /**
     * With fontSize 40 the padding is 13 vertically and 20 horizontally; the background is a plain
     * color fill.
     */
    private fun applySharpBackground(view: View) {
        val paddingV = (fontSize / 3).toInt()
        val paddingH = (fontSize / 2).toInt()
        view.setPadding(paddingH, paddingV, paddingH, paddingV)
        view.setBackgroundColor(storylyLayer.style.color)
    }

    /**
     * With lineHeight 48 the corner radius is 16, a third of a line.
     */
    private fun applySoftBackground(view: View) {
        val paddingV = (fontSize / 3).toInt()
        val paddingH = (fontSize / 2).toInt()
        val cornerRadius = (lineHeight / 3).toFloat()
        val background = createRoundedBackground(storylyLayer.style.color, cornerRadius)
        view.setPadding(paddingH, paddingV, paddingH, paddingV)
        view.background = background
    }

    /**
     * Half a line height, e.g. 24 for 48, so a single-line view gets fully rounded ends.
     */
    private fun applyRoundBackground(view: View) {
        val paddingV = (fontSize / 3).toInt()
        val paddingH = (fontSize / 2).toInt()
        val cornerRadius = (lineHeight / 2).toFloat()
        val background = createRoundedBackground(storylyLayer.style.color, cornerRadius)
        view.setPadding(paddingH, paddingV, paddingH, paddingV)
        view.background = background
    }

    fun setLayerItem(storylyLayerItem: StorylyLayerItem) {
        // Content that is not a TextLayer returns here before storylyLayerItem is set, so the
        // layer is left unconfigured.
        storylyLayer = storylyLayerItem.content as? TextLayer ?: return
        this.storylyLayerItem = storylyLayerItem
        this.textView.apply {
            this.text = storylyLayer.text
        }
        rotation = storylyLayerItem.rotation

        // For this group type the font comes from the config's font provider by name, falling back
        // to the default typeface, and onAnimationEnd runs right away.
        if (animations?.storyGroupType == StoryGroupType.MomentsDefault) {
            val default = storylyLayer.fontName?.let {
                config.fontProvider().fonts().typeface(it)
            }
            this.textView.typeface = default ?: Typeface.DEFAULT
            onAnimationEnd()
        } else {
            // a missing or "Inter" font is replaced by the configured default font, if there is one
            val isCustomFont = storylyLayer.font?.let { it.name != "Inter" } ?: false
            val font = if (!isCustomFont && config.defaultStyle().defaultFontName() != null) {
                LayerFont(name = config.defaultStyle().defaultFontName())
            } else {
                storylyLayer.font
            }
            // onAnimationEnd is passed as the callback of setFont, so it runs when setFont invokes
            // it.
            this.textView.setFont(font ?: LayerFont()) {
                onAnimationEnd()
            }
        }
    }

    override fun releaseLayer() {
        // For counters the inner text view, which the roll animators target, is cleared as well as
        // the container.
        animatableTextViews?.forEach { view ->
            if (storylyLayerItem.animation?.tag == "counter") {
                (view as? RollingTextContainer)?.textView?.clearAnimation()
            }
            view.clearAnimation()
        }
        removeAllViews()
        // Setting null stops a later border or animation pass from touching views that are no
        // longer attached.
        animatableTextViews = null
    }

    override fun applySafeFrame(safeFrame: SafeFrame) {
        val referenceWidth = safeFrame.width()
        val referenceHeight = safeFrame.height()
        // Sizes are percentages of the safe frame height, e.g. fontSize 5 at height 800 gives
        // floor(40) = 40 pixels, lineHeight 6 gives 48, and margin is 40 / 8 = 5.
        fontSize = floor((storylyLayer.fontSize / 100f) * referenceHeight)
        lineHeight = ((storylyLayer.lineHeight / 100f) * referenceHeight).toInt()
        margin = (fontSize / 8).toInt()
        // The layer box is rounded up, e.g. 10% of 800 gives 80 pixels, so the text is not clipped
        // by a fraction of a pixel.
        height = ceil(referenceHeight * (storylyLayerItem.containerHeight / 100f)).toInt()
        layoutWidth = ceil(referenceWidth * (storylyLayerItem.containerWidth / 100f)).toInt()
        val layoutParams = FrameLayout.LayoutParams(
            layoutWidth,
            height
        )

        container.run {
            // The container is placed by the layer's vertical and horizontal alignment, and the
            // text view sits bottom-right inside it.
            this@TextLayerView.addView(
                container,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = verticalGravities[storylyLayer.verticalAlignment] or horizontalGravities[storylyLayer.horizontalAlignment]
                }
            )
            addView(
                textView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM or Gravity.RIGHT
                }
            )
        }
        updateFrameAndRotation(
            layoutParams,
            storylyLayerItem.position().x,
            storylyLayerItem.position().y,
            safeFrame.offsetX(),
            safeFrame.offsetY()
        )
        this.layoutParams = layoutParams
        this.textView.run {
            setTextColor(storylyLayer.textStyle.color)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            setLineHeight(this@TextLayerView.lineHeight)
            textAlignment = textAlignments[storylyLayer.horizontalAlignment]
            setIncludeFontPadding(false)
            val shownText = storylyLayer.text

            val underlinedText = SpannableString(shownText)
            // Each decoration spans the full text, and the combined value gets both spans.
            if (storylyLayer.textDecoration == TextDecoration.UNDERLINE ||
                storylyLayer.textDecoration == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH) {
                underlinedText.setSpan(UnderlineSpan(), 0, storylyLayer.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            if (storylyLayer.textDecoration == TextDecoration.STRIKE_THROUGH ||
                storylyLayer.textDecoration == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH) {
                underlinedText.setSpan(StrikethroughSpan(), 0, storylyLayer.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            text = underlinedText

            // Truncating with an end ellipsis is what gives buildLines the ellipsis counts it
            // reads per line.
            if (storylyLayer.maxLines != null) {
                maxLines = storylyLayer.maxLines!!.toInt()
                ellipsize = TextUtils.TruncateAt.END
            }
        }
        // A missing animation counts as Box; Letter or Word units mean the overlay will carry the
        // animation.
        val animatedText = (storylyLayerItem.animation?.unit ?: TextUnit.Box) != TextUnit.Box
        // The RETRO plain view is added for the text view only when it is not split into units;
        // otherwise buildLines adds it for the overlay.
        applyBorderStyle(textView, animation = !animatedText)
    }

    fun applyBorderStyle(view: View, animation: Boolean) {
        // Every style uses fontSize, lineHeight or margin, so this must run after applySafeFrame.
        when (storylyLayer.borderStyle) {
            BorderStyle.SHARP -> applySharpBackground(view)
            BorderStyle.SOFT -> applySoftBackground(view)
            BorderStyle.ROUND -> applyRoundBackground(view)
            BorderStyle.RETRO -> {
                // With fontSize 40 the padding is 13 on all sides, and the view shifts by the
                // margin of 5 to the right and down from the plain view.
                val p = (fontSize / 3).toInt()

                // The view must already be in a FrameLayout, such as the container, or this cast
                // throws.
                val layoutParams = view.layoutParams as FrameLayout.LayoutParams
                layoutParams.leftMargin = margin
                layoutParams.topMargin = margin
                view.layoutParams = layoutParams

                view.setPadding(p, p, p, p)
                plainView.setBackgroundColor(storylyLayer.textStyle.color)
                view.setBackgroundColor(storylyLayer.style.color)

                if (animation) {
                    // The parent check adds the plain view only once, even when the text view and
                    // the overlay both ask for it.
                    if (plainView.parent == null) {
                        // The plain view takes the text view's measured size, so the block behind
                        // matches the text box.
                        view.measure(
                            View.MeasureSpec.makeMeasureSpec(layoutWidth, View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
                        )
                        container.addView(
                            plainView,
                            FrameLayout.LayoutParams(
                                textView.measuredWidth,
                                textView.measuredHeight
                            ).apply {
                                gravity = Gravity.LEFT or Gravity.TOP
                            }
                        )
                        // Brings the view in front of the plain view so the block shows only as an
                        // offset edge.
                        view.bringToFront()
                    }
                }
            }
        }
    }

    override fun prepareAnimation() {
        // Letter and Word units, and any counter, take the overlay path; a Box unit or no
        // animation animates the whole layer.
        when {
            (storylyLayerItem.animation?.unit ?: TextUnit.Box) != TextUnit.Box ||
                storylyLayerItem.animation?.tag == "counter" -> {
                // INVISIBLE keeps the view's layout and size, which buildLines reads to split the
                // lines and size the overlay.
                textView.visibility = View.INVISIBLE
                // Posting to the main looper runs buildLines after the pending layout pass.
                Handler(Looper.getMainLooper()).post {
                    buildLines(this)
                }
            }
            else -> {
                playAnimation(this, null)
            }
        }
    }
}
