/*
 * Draws a comment layer inside a story and, once it is tapped, a typing panel over a blurred
 * full-screen backdrop. applySafeFrame rebuilds the in-story views from the safe frame and the
 * size presets of storylyLayer, then calls showCommentLayer. showCommentLayer builds the panel and
 * attaches it to this view's grandparent container. showInput and animateHide slide the panel in
 * and out, and both skip their work while the isAnimating flag is set. sendComment animates the
 * send button and reports the text through onUserReaction; on success a SendResultCallback calls
 * onSendSuccess, which hides the panel and clears the text. storylyLayer, storylyLayerItem and the
 * lambda fields must be set before these methods run.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.text.InputType
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.util.ui.CommentEditText
import com.fentavio.storyly.util.ui.ScrollableContainer
import com.fentavio.storyly.util.ui.blur.BlurView
import core.BlurController
import o.CartConfig as CommentInput
import core.CommentLayer
import core.LayerBackgroundDrawable
import core.LayerColor
import com.fentavio.storyly.StoryComponent as LayerComponent
import shared.SafeFrame as LayerFrame
import shared.StorylyLayerItem as LayerItem
import core.Payload
import core.PayloadBuilder
import common.R
import core.applyOpacity
import core.applyTextStyle
import core.applyTextViewDefaults
import core.createCornerDrawable
import core.createRoundedDrawable
import core.prepareView
import core.putValue
import core.screenBounds
import kotlin.math.max
import kotlin.math.roundToInt

internal class CommentInputView(context: Context, private val config: CommentInput) : LayerBaseView(context) {
    /**
     * Called as each slide-in starts; a null bitmap leaves the backdrop's previous background in
     * place.
     */
    internal lateinit var onExtractBackgroundBitmap: () -> Bitmap?
    internal lateinit var onUserInteractionEnded: () -> Unit
    /**
     * onUserInteractionStarted fires on every tap of the layer, and onUserInteractionEnded fires
     * 100 ms after a hide animation ends.
     */
    internal lateinit var onUserInteractionStarted: () -> Unit
    /**
     * Receives the event, the layer item, an optional component, an optional payload and an
     * optional result callback; of the calls here, only the CommentSent report passes the last
     * three.
     */
    internal lateinit var onUserReaction: (AnalyticsEvent, LayerItem, LayerComponent?, Payload?, ((Boolean) -> Unit)?) -> Unit

    /**
     * Must be assigned before applySafeFrame, since every size, color and text built there is read
     * from it.
     */
    lateinit var storylyLayer: CommentLayer

    /**
     * Set by showInput and animateHide and cleared when their animations end or a send animation
     * ends, so a tap during a slide is ignored.
     */
    private var isAnimating: Boolean = false

    // the frame of the last layout, which the input panel is sized by
    private lateinit var safeFrame: LayerFrame

    // spins the send icon while a comment is being sent
    private var rotationAnimator: AnimatorSet? = null

    // shrinks the send button while a comment is being sent
    private var sendAnimator: AnimatorSet? = null

    // rate to scale text sizes relative to their line height
    private val textScale = .82f

    // rate to scale input text sizes relative to their line height
    private val iconScale = .75f

    // size presets resolved through storylyLayer.calculate
    private val titleSizes: Array<Float> = arrayOf(15.51f, 19.09f, 23.87f)
    /**
     * Multiplies the title line height only in landscape, when calculateHeight uses the layer's
     * own lineHeight percentage.
     */
    private val paddingSizes: Array<Float> = arrayOf(.85f, .88f, .85f)
    /**
     * The value calculate picks here becomes rate in applySafeFrame, the divisor that turns
     * horizontal presets into pixels of the actual layer width.
     */
    private val boxWidths: Array<Float> = arrayOf(205f, 256f, 320f)
    /**
     * boxHeights when portrait, otherwise inputHeights, gives size, the divisor for vertical
     * presets: with size 141 and a layer 282 px high, a vertical preset of 16 becomes 32 px.
     */
    private val boxHeights: Array<Float> = arrayOf(122f, 141f, 178.75f)
    private val inputHeights: Array<Float> = arrayOf(77f, 93.4f, 118.75f)
    /**
     * Becomes the corner radius of the layer background, scaled by width / rate.
     */
    private val iconSizes: Array<Float> = arrayOf(17.92f, 22.38f, 27.97f)
    /**
     * Becomes the border width around the layer background, scaled by width / rate.
     */
    private val lineSizes: Array<Float> = arrayOf(1f, 1.4f, 1.75f)

    /**
     * In applySafeFrame, marginSizes sets the bottom padding, paddingBoxSizes the side padding,
     * textSizes the top padding, rowSizes the smallest title row, buttonSizes the input row height
     * and lineHeights the stroke width of the hint box.
     */
    private val marginSizes: Array<Float> = arrayOf(13f, 17f, 21.5f)
    private val paddingBoxSizes: Array<Float> = arrayOf(13f, 16f, 20f)
    private val textSizes: Array<Float> = arrayOf(13f, 16f, 20f)
    private val rowSizes: Array<Float> = arrayOf(32f, 38f, 48f)
    private val buttonSizes: Array<Float> = arrayOf(35f, 40f, 52f)
    private val lineHeights: Array<Float> = arrayOf(1f, 1.6f, 2f)

    // reference size of the comment input panel layout
    private val designHeight: Float = 296f

    // comment box max line number
    internal val maxLines: Int = 6

    // blur radius of the input backdrop
    private val cornerRadius = 15f

    // overlay color of the blurred input backdrop
    private val backgroundColor = Color.parseColor("#1e1e1e66")

    /**
     * Main-looper handler for the delayed clearFocus and onUserInteractionEnded posts; the JVM
     * getter is renamed so it does not clash with View.getHandler().
     */
    @get:JvmName("inputHandler")
    private val handler by lazy { Handler(context.mainLooper) }

    /**
     * Fills this view and holds the background views; the show and hide animations set its alpha.
     */
    private val containerLayout by lazy {
        RelativeLayout(context).apply {
            id = View.generateViewId()
            clipChildren = false
            clipToPadding = false
        }
    }

    private val frameLayout by lazy {
        FrameLayout(context).apply {
            id = View.generateViewId()
            clipChildren = false
            clipToPadding = false
        }
    }

    /**
     * Carries the layer background plus the title and input rows, and is added in every
     * orientation.
     */
    private val overlayLayout by lazy {
        RelativeLayout(context).apply {
            id = View.generateViewId()
            clipChildren = false
            clipToPadding = false
        }
    }

    /**
     * Added beneath overlayLayout only in landscape; its drawable differs from overlayLayout's
     * only in the last color, backgroundColor against inputBackgroundColor.
     */
    private val blurHostLayout by lazy {
        RelativeLayout(context).apply {
            id = View.generateViewId()
            clipChildren = false
            clipToPadding = false
        }
    }

    /**
     * Centers the single input row inside overlayLayout.
     */
    private val linearLayout by lazy {
        LinearLayout(context).apply {
            id = View.generateViewId()
            clipChildren = false
            clipToPadding = false
            gravity = Gravity.CENTER
        }
    }

    /**
     * Title shown on the layer itself; it always reserves two lines and ends longer text with an
     * ellipsis.
     */
    private val subtitleTextView by lazy {
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            minLines = 2
            maxLines = 2
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            includeFontPadding = false
            ellipsize = TextUtils.TruncateAt.END
            setHorizontallyScrolling(false)
            applyTextViewDefaults(this)
        }
    }

    /**
     * Shows the hint outside landscape and the subtitle in landscape, where applySafeFrame may
     * allow more than one line.
     */
    private val singleLineTextView: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            maxLines = 1
            minLines = 1
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            includeFontPadding = false
            ellipsize = TextUtils.TruncateAt.END
            setHorizontallyScrolling(false)
        }
    }

    /**
     * Attached by showCommentLayer to the grandparent container rather than to this view, so the
     * backdrop inside it can cover the whole container; scrolling is turned off.
     */
    private val scrollView: ScrollableContainer by lazy {
        ScrollableContainer(context).apply {
            id = View.generateViewId()
            setScrollable(false)
            isFillViewport = true
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            prepareView(this)
        }
    }

    // full screen backdrop shown while typing a comment
    private val hiddenLayout by lazy {
        RelativeLayout(context).apply {
            id = View.generateViewId()
            visibility = View.GONE
        }
    }

    /**
     * Blurs whatever lies behind the typing panel; its blur settings are applied in
     * showCommentLayer.
     */
    private val blurView by lazy { BlurView(context) }

    // input panel shown above the keyboard
    private val hiddenClipLayout by lazy {
        RelativeLayout(context).apply {
            id = View.generateViewId()
            clipChildren = false
            clipToPadding = false
            visibility = View.GONE
        }
    }

    // init comment title for keyboard layout
    private val titleTextView by lazy {
        AppCompatTextView(context).apply {
            id = View.generateViewId()
            minLines = 1
            maxLines = 2
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            includeFontPadding = false
            ellipsize = TextUtils.TruncateAt.END
            setHorizontallyScrolling(false)
            applyTextViewDefaults(this)
        }
    }

    // init comment input for keyboard layout
    private val commentEditText: CommentEditText by lazy {
        CommentEditText(context).apply {
            id = View.generateViewId()
            minLines = 2
            // Uses the same six-line limit that CommentTextWatcher enforces on each edit.
            maxLines = this@CommentInputView.maxLines
            gravity = Gravity.TOP or Gravity.START
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            includeFontPadding = false
            setHorizontallyScrolling(false)
            applyTextViewDefaults(this)
            isCursorVisible = true
            isFocusable = true
            isFocusableInTouchMode = true
            // Multi-line text with no enter action; the comment is sent only from the send
            // button's click handler.
            imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        }
    }

    // init comment send button for keyboard layout
    private val hiddenFrame by lazy {
        // Starts hidden and becomes visible only while the input holds text, as toggled through
        // showHiddenFrame and hideHiddenFrame.
        FrameLayout(context).apply {
            id = View.generateViewId()
            visibility = View.GONE
        }
    }

    // init comment send icon for keyboard layout
    private val sendIcon by lazy {
        ImageView(context).apply {
            id = View.generateViewId()
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    /**
     * When the window regains focus while the panel is showing, the edit text asks for focus again
     * if it has lost it.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        if (hasWindowFocus && hiddenClipLayout.visibility == View.VISIBLE) {
            if (!commentEditText.hasInputFocus()) {
                commentEditText.requestFocus()
            }
        }
    }

    init {
        prepareView(this)
    }

    /**
     * Tears down and rebuilds the whole layer for the given frame, so it can run again on each
     * layout; the typing panel is rebuilt at the end by showCommentLayer.
     */
    override fun applySafeFrame(safeFrame: LayerFrame) {

        clearLayer()
        this.safeFrame = safeFrame

        val baseWidth = safeFrame.width()
        val baseHeight = safeFrame.height()

        // containerWidth and containerHeight are percentages of the safe frame: a 400 px wide
        // frame with containerWidth 50 gives a 200 px wide layer.
        val width = baseWidth * (storylyLayerItem.containerWidth / 100)
        val height = storylyLayerItem.containerHeight / 100 * baseHeight

        val rate = storylyLayer.calculate(boxWidths)
        val size = if (storylyLayer.isPortrait()) {
            storylyLayer.calculate(boxHeights)
        } else {
            storylyLayer.calculate(inputHeights)
        }

        val layerLayoutParams = positionLayoutParams(
            FrameLayout.LayoutParams(width.roundToInt(), height.roundToInt()),
            storylyLayerItem.position().x,
            storylyLayerItem.position().y,
            safeFrame.offsetX(),
            safeFrame.offsetY()
        )
        layoutParams = layerLayoutParams
        // The tap-to-type handler is attached only outside landscape mode.
        if (!storylyLayer.isLandscape()) {
            setOnClickListener { showInput() }
        }

        // Re-added on every call after clearLayer detached it, since adding a view that still has
        // a parent throws.
        addView(containerLayout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        // Horizontal measures scale by width / rate and vertical ones by height / size, so the
        // presets keep their proportions at any layer size: side padding 16 with rate 256 on a 512
        // px wide layer gives 32 px.
        val horizontalPadding: Int = (storylyLayer.calculate(paddingBoxSizes) * width / rate).toInt()
        val verticalPadding: Int = (storylyLayer.calculate(textSizes) * height / size).toInt()
        val bottomPadding: Int = (storylyLayer.calculate(marginSizes) * height / size).toInt()
        val layerHeight: Int = height.roundToInt()
        val borderWidth: Int = (storylyLayer.calculate(lineSizes) * width / rate).roundToInt()
        val backgroundRadius: Float = storylyLayer.calculate(iconSizes) * width / rate
        var inputBoxHeight: Int = (storylyLayer.calculate(buttonSizes) * height / size).roundToInt()
        if (storylyLayer.isLandscape()) {
            val inputHeight = storylyLayer.inputHeight
            // In landscape the layer may give the input row height as a percent of the safe frame
            // height, minus one border: an 800 px frame at 10 gives 80 - borderWidth.
            if (inputHeight != null) {
                inputBoxHeight = (baseHeight * (inputHeight.toFloat() / 100)).roundToInt() - borderWidth
            }
        }

        // The background views lose 2 * borderWidth in each direction and are pushed down by one
        // border, so a border-wide gap remains on every side.
        val imageLayoutParams = RelativeLayout.LayoutParams(
            layerLayoutParams.width - borderWidth * 2,
            layerHeight - borderWidth * 2
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            topMargin = borderWidth
        }

        // The layer background falls back to the primary color at layerBackgroundOpacity when no
        // explicit background color is set.
        blurHostLayout.background = LayerBackgroundDrawable(
            backgroundRadius,
            bottomPadding,
            borderWidth,
            (storylyLayer.layerBackgroundColor
                ?: LayerColor(applyOpacity(storylyLayer.primaryColor().color, storylyLayer.layerBackgroundOpacity))).color,
            storylyLayer.backgroundColor().color
        )
        overlayLayout.background = LayerBackgroundDrawable(
            backgroundRadius,
            bottomPadding,
            borderWidth,
            (storylyLayer.layerBackgroundColor
                ?: LayerColor(applyOpacity(storylyLayer.primaryColor().color, storylyLayer.layerBackgroundOpacity))).color,
            (if (storylyLayer.isLandscape()) storylyLayer.inputBackgroundColor() else storylyLayer.backgroundColor()).color
        )

        // blurHostLayout is added first so overlayLayout draws over it.
        if (storylyLayer.isLandscape()) {
            containerLayout.addView(blurHostLayout, imageLayoutParams)
        }
        containerLayout.addView(overlayLayout, imageLayoutParams)

        // calculateHeight with title true gives the title line height; the input row uses the same
        // call with title false.
        val titleHeight = calculateHeight(true, size, height)

        if (storylyLayer.isPortrait()) {
            val heightHolderValue = storylyLayer.calculate(rowSizes) * height / size

            val rowHeight: Int = if (storylyLayer.isLandscape()) {
                height.toInt() - inputBoxHeight
            } else {
                // Outside landscape the title row takes the larger of two title lines and the
                // rowSizes preset: 2 * 19 = 38 against 40 gives 40.
                max(2f * titleHeight, heightHolderValue).roundToInt()
            }

            val titleTextViewLayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                rowHeight
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                if (!storylyLayer.isLandscape()) {
                    val sideMargin = borderWidth + horizontalPadding
                    setMargins(sideMargin, borderWidth + verticalPadding, sideMargin, 0)
                } else {
                    setMargins(borderWidth, borderWidth, borderWidth, 0)
                }
            }

            subtitleTextView.text = storylyLayer.title
            subtitleTextView.lineHeight = titleHeight.toInt()
            // Text size is the line height times iconScale in landscape or textScale otherwise: a
            // 20 px line gives 15 px or 16.4 px.
            subtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextView.lineHeight.toFloat() * if (storylyLayer.isLandscape()) {
                iconScale
            } else {
                textScale
            })
            subtitleTextView.background = createCornerDrawable(subtitleTextView, storylyLayer.backgroundColor().color, backgroundRadius, backgroundRadius, 0f)
            subtitleTextView.typeface = config.font().create()
            applyTextStyle(subtitleTextView, !storylyLayer.isLandscape(), storylyLayer.textColor)
            subtitleTextView.setTextColor(storylyLayer.primaryColor().color)
            if (storylyLayer.isLandscape()) {
                subtitleTextView.setPadding(horizontalPadding, 0, horizontalPadding, 0)
            }
            subtitleTextView.setLineSpacing(0f, 1f)

            overlayLayout.addView(subtitleTextView, titleTextViewLayoutParams)
        }

        val heightHolder = calculateHeight(false, size, height)

        val threshold: Float = storylyLayer.calculate(lineHeights) * width / rate

        val linearLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            inputBoxHeight
        ).apply {
            setMargins(horizontalPadding, 0, horizontalPadding, 0)
        }

        val textLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        ).apply {
            // The input row fills from below the title to the bottom; outside landscape it keeps
            // bottomPadding clear at the bottom.
            addRule(RelativeLayout.BELOW, subtitleTextView.id)
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            if (!storylyLayer.isLandscape()) {
                setMargins(0, 0, 0, bottomPadding)
            }
        }

        singleLineTextView.lineHeight = heightHolder.toInt()
        singleLineTextView.typeface = config.font().create()
        singleLineTextView.setTextColor(storylyLayer.inputTextColor().color)

        if (storylyLayer.isLandscape()) {
            applyTextStyle(singleLineTextView, storylyLayer.isLandscape(), storylyLayer.textColor)
            singleLineTextView.text = storylyLayer.subtitle
            singleLineTextView.setLineSpacing(0f, 1.2f)
            // Without a configured limit, the line count is whatever fits: (100 - 17 - 16) / 20
            // gives 3 lines, and never fewer than 1.
            singleLineTextView.maxLines = storylyLayer.maxLines?.toInt()
                ?: max((inputBoxHeight - bottomPadding - verticalPadding) / heightHolder.roundToInt(), 1)
            singleLineTextView.setPadding(0, 0, 0, bottomPadding)
        } else {
            singleLineTextView.text = storylyLayer.hint
            val inputBackground = createRoundedDrawable(
                singleLineTextView,
                storylyLayer.inputBackgroundColor().color,
                inputBoxHeight * .5f
            )
            // The hint box border is threshold pixels wide and falls back to the primary color at
            // borderOpacity when borderColor is null.
            inputBackground.setStroke(
                threshold.roundToInt(),
                (storylyLayer.borderColor
                    ?: LayerColor(applyOpacity(storylyLayer.primaryColor().color, storylyLayer.borderOpacity))).color
            )
            singleLineTextView.background = inputBackground
            singleLineTextView.setLineSpacing(0f, 0f)
        }
        // In both modes the text size is iconScale times the row's line height.
        singleLineTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, heightHolder * iconScale)

        linearLayout.addView(singleLineTextView, linearLayoutParams)

        overlayLayout.addView(linearLayout, textLayoutParams)

        // The typing panel is built only after the layer views exist; it reads safeFrame, which
        // was set above.
        showCommentLayer()
    }

    override fun prepareAnimation() = playAnimation(this, null)

    override fun releaseLayer() = clearLayer()

    fun hide() {
        hide(false)
    }

    /**
     * Detaches every reused lazy view from its parent, including scrollView from the container, so
     * the builders can add them again without a view ending up with two parents. The typed text in
     * commentEditText is left as it is.
     */
    fun clearLayer() {
        removeAllViews()
        frameLayout.removeAllViews()
        containerLayout.removeAllViews()
        overlayLayout.removeAllViews()
        linearLayout.removeAllViews()
        hiddenFrame.removeAllViews()

        // scrollView sits in the grandparent container, so it needs its own removal; this step is
        // skipped when this view has no such grandparent.
        storylyLayerContainer()?.apply {
            removeView(scrollView)
        }
        scrollView.removeAllViews()
        hiddenLayout.removeAllViews()
        blurView.removeAllViews()
        hiddenClipLayout.removeAllViews()
    }

    /**
     * Only a FrameLayout parent inside a RelativeLayout counts; any other nesting yields null, and
     * then showCommentLayer attaches nothing.
     */
    private fun storylyLayerView(): FrameLayout? = parent as? FrameLayout

    private fun storylyLayerContainer(): RelativeLayout? = storylyLayerView()?.parent as? RelativeLayout

    internal fun showHiddenFrame() {
        hiddenFrame.visibility = View.VISIBLE
    }

    internal fun hideHiddenFrame() {
        hiddenFrame.visibility = View.GONE
    }

    /**
     * Checked by SendResultCallback so that a late send result does nothing once the panel has
     * closed.
     */
    internal fun hiddenClipLayoutVisible(): Boolean = hiddenClipLayout.visibility == View.VISIBLE

    // sets the extracted story frame as the backdrop behind the blur
    private fun updateBackground() {
        val bitmap = onExtractBackgroundBitmap()
        if (bitmap != null) {
            hiddenLayout.background = BitmapDrawable(context.resources, bitmap)
        }
    }

    /**
     * Opens the typing panel with a 300 ms slide-up and fade-in of the backdrop.
     */
    private fun showInput() {
        onUserInteractionStarted()
        onUserReaction(AnalyticsEvent.CommentInputFocus, storylyLayerItem, null, null, null)
        // The callbacks above fire on every tap; these guards only stop a second slide-in while
        // the panel is up or a transition is running.
        if (hiddenClipLayout.visibility == View.VISIBLE) return
        if (isAnimating) return
        isAnimating = true

        // The panel slides up from its own measured height, available from the measure call at the
        // end of showCommentLayer.
        val translation: Float = hiddenClipLayout.measuredHeight.toFloat()

        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(containerLayout, "alpha", 0f, 0f),
                ObjectAnimator.ofFloat(hiddenLayout, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(hiddenClipLayout, "translationY", translation, 0f),
                ObjectAnimator.ofFloat(hiddenClipLayout, "alpha", 0f, 1f)
            )
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300
            // The views become visible and the backdrop bitmap is refreshed as the animation
            // starts, so they are present for the fade; focus is requested only once it ends.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    updateBackground()
                    hiddenLayout.isEnabled = true
                    hiddenLayout.visibility = View.VISIBLE
                    hiddenClipLayout.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                    commentEditText.requestFocus()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }
    }

    /**
     * Builds the typing panel inside a full-screen backdrop: scrollView goes in the grandparent
     * container, hiddenLayout inside it, blurView at screen size, and hiddenClipLayout inside the
     * blur. Returns without attaching anything when this view is not inside the expected
     * container, and needs safeFrame from applySafeFrame.
     */
    fun showCommentLayer() {
        val parent = storylyLayerContainer() ?: return

        val scrollLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        scrollView.setPadding(0, 0, 0, 0)
        parent.addView(scrollView, scrollLayoutParams)

        // Tapping the backdrop outside the panel closes it, keeps the typed text and reports
        // CommentInputFocusClear.
        hiddenLayout.setOnClickListener {
            hide(false)
            onUserReaction(AnalyticsEvent.CommentInputFocusClear, storylyLayerItem, null, null, null)
        }
        hiddenLayout.setPadding(0, 0, 0, 0)
        scrollView.addView(hiddenLayout, RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        ))

        // The backdrop uses the full display size, not the layer size.
        val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels

        val backdropLayoutParams = FrameLayout.LayoutParams(
            screenWidth,
            screenHeight
        )

        // init blur view for blurred comment panel background
        val blurRadius = cornerRadius
        (blurView.getBlurColor(hiddenLayout) as BlurController).apply {
            this.blurRadius = blurRadius
            setColor(this@CommentInputView.backgroundColor)
            setDither(false)
        }
        hiddenLayout.addView(blurView, backdropLayoutParams)

        // layout sizes
        val asterix = safeFrame.width() * designHeight / 360f
        // asterix is the panel width, and every panel measure below is N * asterix / designHeight,
        // which equals N * frame width / 360: a 720 px frame gives a 592 px panel and 16 * 592 /
        // 296 = 32 px of padding.
        val panelCornerRadius = 19f * asterix / designHeight
        val padding = 16f * asterix / designHeight

        val hiddenClipLayoutParams = FrameLayout.LayoutParams(asterix.roundToInt(), FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            // With the backdrop as tall as the screen and the panel at its bottom, a margin of
            // half the screen height puts the panel's bottom edge at the screen's vertical middle.
            bottomMargin = (backdropLayoutParams.height * .5f).roundToInt()
        }

        hiddenClipLayout.background = createRoundedDrawable(hiddenClipLayout, storylyLayer.backgroundColor().color, panelCornerRadius)
        val panelPadding = padding.roundToInt()
        hiddenClipLayout.setPadding(panelPadding, panelPadding, panelPadding, panelPadding)

        blurView.addView(hiddenClipLayout, hiddenClipLayoutParams)

        // set up title view
        val hiddenTextHeight = 24f * asterix / designHeight
        val uiTitleSpacing = 8f * asterix / designHeight

        val titleTextViewLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            bottomMargin = uiTitleSpacing.roundToInt()
        }

        titleTextView.text = storylyLayer.title
        titleTextView.lineHeight = hiddenTextHeight.roundToInt()
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextView.lineHeight * textScale)
        titleTextView.typeface = config.font().create()
        applyTextStyle(titleTextView, storylyLayer.titleStyleEnabled, storylyLayer.textColor)
        titleTextView.setTextColor(storylyLayer.primaryColor().color)
        titleTextView.setLineSpacing(0f, 1f)
        // The title appears in the panel only in portrait.
        titleTextView.visibility = if (storylyLayer.isPortrait()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        titleTextView.setPadding(0, 0, 0, 0)
        hiddenClipLayout.addView(titleTextView, titleTextViewLayoutParams)

        val paddingEditTextRatio = 12f * asterix / designHeight
        val radiusEditTextRatio = 6f * asterix / designHeight

        val textInputLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            addRule(RelativeLayout.BELOW, titleTextView.id)
        }

        // init comment input for keyboard layout
        commentEditText.apply {
            // Input text is 20 units scaled the same way, times textScale: on a 592 px panel that
            // is 40 * 0.82 = 32.8 px.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f * asterix / designHeight * textScale)
            typeface = config.font().create()
            setHintTextColor(storylyLayer.inputTextColor().color)
            setTextColor(storylyLayer.inputTextColor().color)
            setLineSpacing(0f, 1f)
            background = createRoundedDrawable(this, storylyLayer.inputBackgroundColor().color, radiusEditTextRatio)
            val editTextPadding = paddingEditTextRatio.roundToInt()
            setPadding(editTextPadding, editTextPadding, editTextPadding, editTextPadding)
            val textWatcher = CommentTextWatcher(commentEditText = this, commentInputView = this@CommentInputView)
            addTextChangedListener(textWatcher)
            addTextChangedListener(textWatcher)
            // A back press while typing closes the panel and keeps the text; the handler returns
            // true.
            setOnBackPressed {
                hide(false)
                true
            }
        }

        hiddenClipLayout.addView(commentEditText, textInputLayoutParams)

        val frameSize = 300f * asterix / designHeight
        val scaleRate = 9f * asterix / designHeight

        val hiddenFrameLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            addRule(RelativeLayout.BELOW, commentEditText.id)
            topMargin = (10f * asterix / designHeight).roundToInt()
        }

        // The send button color falls back to the primary color when inputColor is null.
        hiddenFrame.background = createRoundedDrawable(hiddenFrame, (storylyLayer.inputColor ?: storylyLayer.primaryColor()).color, frameSize)
        val framePadding = scaleRate.roundToInt()
        hiddenFrame.setPadding(framePadding, framePadding, framePadding, framePadding)
        hiddenFrame.setOnClickListener {
            // The button's width while sending is 42 units, which is 84 px on a 592 px panel.
            val sendEditTextWidth = asterix * 42f / designHeight

            sendComment(sendEditTextWidth)
        }

        hiddenClipLayout.addView(hiddenFrame, hiddenFrameLayoutParams)

        // The send icon is a square as large as the 24-unit title line.
        val keyboardLayoutParams = FrameLayout.LayoutParams(hiddenTextHeight.roundToInt(), hiddenTextHeight.roundToInt()).apply {
            gravity = Gravity.CENTER
        }

        sendIcon.apply {
            setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.st_comment_icon_send))
            colorFilter = PorterDuffColorFilter((storylyLayer.sendColor ?: storylyLayer.backgroundColor()).color, PorterDuff.Mode.SRC_ATOP)
        }

        hiddenFrame.addView(sendIcon, keyboardLayoutParams)

        // Typed text survives clearLayer, so on a rebuild the send button's visibility follows
        // whatever text is already there.
        if ((commentEditText.text?.length ?: 0) > 0) {
            hiddenFrame.visibility = View.VISIBLE
        } else {
            hiddenFrame.visibility = View.GONE
        }
        // The panel is measured right away so that showInput and animateHide can read its measured
        // height for their slide before it has ever been laid out.
        hiddenClipLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    }

    /**
     * In landscape with a lineHeight set, the result is that percent of the screen height, and
     * titles are scaled further by the paddingSizes preset. Otherwise it is the titleSizes preset
     * scaled by height / size: a 282 px layer with size 141 and a preset of 19.09 gives 38.18 px.
     */
    fun calculateHeight(title: Boolean, size: Float, height: Float): Float {
        if (storylyLayer.isLandscape()) {
            val lineHeight = storylyLayer.lineHeight
            if (lineHeight != null) {
                val scale = if (title) storylyLayer.calculate(paddingSizes) else 1f
                return screenBounds().height() * (lineHeight.toFloat() / 100) * scale
            }
        }
        return height * storylyLayer.calculate(titleSizes) / size
    }

    // stops the send animations and restores the send button
    private fun hideSendSuccess() {
        sendAnimator?.cancel()
        rotationAnimator?.cancel()
        sendAnimator = null
        rotationAnimator = null
        sendIcon.rotation = 0f
        sendIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.st_comment_icon_send))
        hiddenFrame.isEnabled = true
        // Width goes back to MATCH_PARENT, undoing the shrink that sendComment applied.
        hiddenFrame.layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        hiddenFrame.requestLayout()
    }

    /**
     * Stops the spinner, shows the tick and hides with clearText true; the tick stays in view
     * during that hide's 800 ms start delay.
     */
    internal fun onSendSuccess() {
        rotationAnimator?.cancel()
        sendIcon.rotation = 0f
        sendIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.st_comment_icon_tick))
        hide(true)
    }

    /**
     * field is the send button's width while sending. The icon spins one turn per second until
     * something cancels it, while the button shrinks from its measured width over 200 ms; the
     * comment is reported only after the shrink ends.
     */
    fun sendComment(field: Float) {
        val originalWidth = hiddenFrame.measuredWidth

        rotationAnimator = AnimatorSet().apply {
            val rotation = ObjectAnimator.ofFloat(sendIcon, "rotation", 360f).apply {
                repeatCount = ObjectAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
            play(rotation)
            duration = 1000
            start()
        }

        sendAnimator = AnimatorSet()
        sendAnimator?.play(
            ValueAnimator.ofInt(originalWidth, field.toInt()).apply {
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    val value = it.animatedValue as Int
                    hiddenFrame.layoutParams.width = value
                    hiddenFrame.requestLayout()
                }
            }
        )
        sendAnimator?.duration = 200
        sendAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Button and backdrop taps are turned off while sending; the backdrop is turned
                // back on when the shrink ends, and the button by hideSendSuccess.
                hiddenFrame.isEnabled = false
                hiddenLayout.isEnabled = false
                sendIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.st_comment_icon_load))
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        sendAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                sendAnimator?.removeAllListeners()
                sendAnimator = null
                hiddenLayout.isEnabled = true
                isAnimating = false
                // The sent text is trimmed and its newlines become spaces: a leading space, "Hi",
                // a newline and "there" become "Hi there".
                val userResponse = commentEditText.text.toString().trim().replace("\n", " ")
                val payloadBuilder = PayloadBuilder()
                // The same text goes into the payload under the key activity and into the
                // component built by createComponent.
                putValue(payloadBuilder, "activity", userResponse)
                // The SendResultCallback passed last closes the panel only if the result is true
                // and the panel is still visible.
                onUserReaction(
                    AnalyticsEvent.CommentSent,
                    storylyLayerItem,
                    storylyLayer.createComponent(storylyLayerItem, userResponse),
                    payloadBuilder.build(),
                    SendResultCallback(this@CommentInputView)
                )
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        sendAnimator?.start()
    }

    /**
     * With clearText true the panel slides up and out after an 800 ms delay and the input is
     * emptied. With false it slides down at once and the text is kept.
     */
    private fun animateHide(clearText: Boolean) {
        if (hiddenClipLayout.visibility != View.VISIBLE) return
        if (isAnimating) return
        isAnimating = true

        // The sign chooses the direction: a 300 px panel moves to -300 when clearing and to +300
        // otherwise.
        val translation: Float = hiddenClipLayout.measuredHeight.toFloat() * if (clearText) -1 else 1

        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(containerLayout, "alpha", 1f, 1f),
                ObjectAnimator.ofFloat(hiddenLayout, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(hiddenClipLayout, "translationY", 0f, translation),
                ObjectAnimator.ofFloat(hiddenClipLayout, "alpha", 1f, 0f)
            )
            interpolator = AccelerateDecelerateInterpolator()
            startDelay = if (clearText) 800 else 0
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    hiddenLayout.isEnabled = false
                    // Focus is cleared startDelay ms after this callback runs: 800 ms when
                    // clearing, at once otherwise.
                    handler.postDelayed({
                        commentEditText.clearFocus()
                    }, startDelay)
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                    // Both views become INVISIBLE, which makes hiddenClipLayoutVisible false and
                    // lets showInput run again.
                    hiddenClipLayout.visibility = View.INVISIBLE
                    hiddenLayout.visibility = View.INVISIBLE
                    if (clearText) {
                        commentEditText.setText("")
                        // Subtracting -300 brings translationY back to 0; after a plain hide it
                        // stays at +300 until showInput animates it from the measured height back
                        // to 0.
                        hiddenClipLayout.translationY -= translation
                    }
                    // Restores the send button, its icon and its width for the next time the panel
                    // opens.
                    hideSendSuccess()
                    handler.postDelayed({
                        onUserInteractionEnded()
                    }, 100)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }
    }

    fun hide(clearText: Boolean) {
        animateHide(clearText)
    }
}
