/*
 * Builds a white cart bar. On the left it shows the item's subtitle, its price and a
 * struck-through price; on the right is a black checkout button with a title and an arrow. Child
 * views are created lazily and attached only by layoutViews, which also sizes everything from the
 * screen height. bindFrame swaps in new prices. Assigning state to a non-Default value swaps the
 * arrow for a load icon, disables the button and spins it; returning to Default stops the spin. A
 * button click runs onGoToCheckout.
 */
package com.fentavio.storyly.storylypresenter.cart.sheet

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import o.CartConfig
import common.CartFrame
import o.CartItem
import common.PriceFormatter
import common.R
import common.ScreenMetrics
import common.ShapeBackgrounds
import common.TextViewStyling
import kotlin.properties.Delegates

internal class CartIndicatorView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val config: CartConfig,
    private val item: CartItem?,
    cart: CartFrame
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The current price data. The lazy price views read it the first time they are touched, and
     * bindFrame replaces it later.
     */
    private var frame: CartFrame = cart
    internal var onGoToCheckout: () -> Unit = {}

    /**
     * Read from config on every access, not cached. When it is null, every price text becomes null
     * and the views show nothing.
     */
    private val priceFormatter: PriceFormatter?
        get() = this.config.priceFormats.formatter

    private val textContainer by lazy { LinearLayout(context).apply { id = generateViewId(); orientation = LinearLayout.VERTICAL } }
    private val subtitleView by lazy {
        AppCompatTextView(context).apply {
            id = generateViewId()
            this.isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setLineSpacing(0f, 0f)
            text = item?.subtitle
            setTextColor(Color.parseColor("#757575"))
            setHorizontallyScrolling(false)
        }
    }

    private val rowLayout by lazy { LinearLayout(context).apply { id = generateViewId(); orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL } }
    private val priceView by lazy {
        AppCompatTextView(context).apply {
            this.id = generateViewId()
            this.isSingleLine = true
            setTextColor(Color.BLACK)
            // Computed once, from whatever frame holds the first time priceView is accessed. Later
            // price changes come only through bindFrame.
            text = priceFormatter?.format(frame.price, frame.currency)
            this.ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
    }
    private val strikePriceView by lazy {
        AppCompatTextView(context).apply {
            val strike = priceFormatter?.format(frame.strikePrice, frame.currency)
            this.id = generateViewId()
            this.isSingleLine = true
            this.ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            text = strike
            // Hidden when the strike price equals the price or when formatting yields null.
            // bindFrame and layoutViews later assign visibility again under their own conditions.
            visibility = if (frame.price != frame.strikePrice && strike != null) View.VISIBLE else View.GONE
            setLineSpacing(0f, 0f)
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setHorizontallyScrolling(false)
            setTextColor(Color.parseColor("#757575"))
        }
    }
    private val buttonView by lazy {
        LinearLayout(context).apply {
            id = generateViewId()
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            // The lambda reads onGoToCheckout at click time, so assigning a new handler after
            // creation still takes effect.
            setOnClickListener {
                onGoToCheckout()
            }
        }
    }
    private val arrowIcon by lazy {
        AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.st_right_arrow_icon)
            setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        }
    }

    private val titleView by lazy {
        AppCompatTextView(context).apply {
            ellipsize = TextUtils.TruncateAt.END
            this.isSingleLine = true
            includeFontPadding = false
            setText(item?.title)
            setHorizontallyScrolling(false)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            TextViewStyling.Applier.applyTo(this)
        }
    }

    private var spinnerAnimator: AnimatorSet? = null

    /**
     * Delegates.observable fires on every assignment, including one with the same value, but not
     * for the initial Default. The starting arrow icon therefore comes from arrowIcon itself.
     */
    internal var state: CartIndicatorState by Delegates.observable(CartIndicatorState.Default) { _, _, newValue ->
        applyState(newValue)
    }

    /**
     * Any state other than Default counts as busy. The button stops accepting clicks and the arrow
     * view switches to the load icon while the shared animator rotates it.
     */
    private fun applyState(newValue: CartIndicatorState) {
        val isDefault = newValue == CartIndicatorState.Default
        val icon = if (isDefault) R.drawable.st_right_arrow_icon else R.drawable.st_load_icon
        buttonView.isClickable = isDefault
        buttonView.isEnabled = isDefault
        arrowIcon.setImageResource(icon)
        if (!isDefault) {
            spinnerAnimator?.start()
        } else {
            stopAnimation()
        }
    }

    /**
     * setupSpinner touches arrowIcon, so the arrow view is created here, before layoutViews
     * attaches it.
     */
    init {
        id = generateViewId()
        setBackgroundColor(Color.WHITE)
        setupSpinner()
    }

    private fun setupSpinner() {
        spinnerAnimator =
            AnimatorSet().apply {
                // Rotates from the current rotation to 360 degrees and repeats without end. The
                // set's duration of 1000 ms is applied to this child, giving one turn per second.
                play(ObjectAnimator.ofFloat(arrowIcon, "rotation", 360f).apply {
                    repeatCount = Animation.INFINITE
                    interpolator = LinearInterpolator()
                })
                duration = 1000
            }
    }

    /**
     * Stops the endless rotation once the view leaves the window, so it does not keep animating.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    /**
     * Listeners are removed first so no callbacks run while stopping. end() jumps the rotation to
     * its final 360 degrees, which looks the same as upright.
     */
    fun stopAnimation() {
        spinnerAnimator?.childAnimations?.forEach { childAnimator ->
            childAnimator.removeAllListeners()
        }
        spinnerAnimator?.removeAllListeners()
        spinnerAnimator?.end()
        spinnerAnimator?.cancel()
        arrowIcon.clearAnimation()
    }

    /**
     * A null frame is ignored and the previous prices stay on screen.
     */
    fun bindFrame(frame: CartFrame?) {
        val frame = frame ?: return
        this.frame = frame
        priceView.text = priceFormatter?.format(frame.price, frame.currency)
        strikePriceView.text = priceFormatter?.format(frame.strikePrice, frame.currency)
        // Here the strike line shows whenever the two prices differ, even if the formatter
        // returned null text.
        strikePriceView.visibility = if (frame.strikePrice == frame.price) View.GONE else View.VISIBLE
    }

    fun layoutViews() {
        // Every size scales from 13.7% of the screen height. For a height of 2000 the base is 274:
        // item height 37, icon 127, corner radius 63 (integer division), margin 49, and title,
        // subtitle and price fonts of about 43.6, 37.3 and 49.6 px.
        val indicatorConstant = (ScreenMetrics.screenRect().height() * 0.137).toFloat()
        val indicatorItemHeight = (indicatorConstant * 0.136).toInt()
        val defaultElevation = (indicatorConstant * 0.1).toFloat()

        val defaultIconSize = (indicatorConstant * 0.465).toInt()
        val defaultCornerRadius = (defaultIconSize / 2)

        val margin = (indicatorConstant * 0.181).toInt()
        val titleFontSize = (indicatorConstant * 0.159).toFloat()

        val subtitleFontSize = (indicatorConstant * 0.136).toFloat()
        val priceFontSize = (indicatorConstant * 0.181).toFloat()

        val margin16 = (indicatorConstant * 0.091).toInt()
        val margin8 = (indicatorConstant * 0.045).toInt()
        val margin6 = (indicatorConstant * 0.09).toInt()
        // Call this only once. A second call would add children that already have a parent, and
        // Android throws an exception for that. The button is defaultIconSize tall, and the pill
        // corners use half that height.
        addView(buttonView, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            defaultIconSize
        ).apply {
            addRule(CENTER_VERTICAL)
            addRule(ALIGN_PARENT_END)
            rightMargin = indicatorItemHeight
        })
        addView(textContainer, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            // The text block fills the space from the parent's start edge to the button's start
            // edge and is centred vertically.
            addRule(START_OF, buttonView.id)
            addRule(CENTER_VERTICAL)
            addRule(ALIGN_PARENT_START)
        })
        textContainer.addView(subtitleView, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = indicatorItemHeight
            bottomMargin = margin8
        })
        // The price row sits under the subtitle, with the price first and then the struck-through
        // price.
        textContainer.addView(rowLayout, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ))
        rowLayout.addView(priceView, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(CENTER_VERTICAL)
            addRule(ALIGN_PARENT_START)
            marginEnd = margin6
            marginStart = indicatorItemHeight
        })
        rowLayout.addView(strikePriceView, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(CENTER_VERTICAL)
            addRule(ALIGN_PARENT_START)
        })
        buttonView.addView(titleView, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = margin
            marginEnd = margin16
        })
        buttonView.addView(arrowIcon, LinearLayout.LayoutParams(
            margin, margin
        ).apply {
            marginEnd = margin
        })

        // The button background is black, and defaultCornerRadius is half the button's height.
        buttonView.background = ShapeBackgrounds.Factory.createBackground(
            this,
            Color.BLACK,
            defaultCornerRadius,
            Color.BLACK,
            0
        )

        titleView.typeface = config.fonts.typeface
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFontSize)

        subtitleView.typeface = config.fonts.typeface
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleFontSize)

        priceView.typeface = config.fonts.typeface
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceFontSize)

        strikePriceView.typeface = config.fonts.typeface
        // The struck-through price uses the subtitle's smaller font size.
        strikePriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleFontSize)
        // This replaces the visibility set at creation. A null or 0f strike price makes the view
        // INVISIBLE, so it still keeps its width in the row.
        strikePriceView.visibility = if (frame.strikePrice != null && frame.strikePrice != 0f) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        // Elevation is 10% of the base size, for example 27.4 px at a height of 2000.
        elevation = defaultElevation
    }
}
