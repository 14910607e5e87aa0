/*
 * Builds one product row of a product list layer as a RelativeLayout: a rounded card with an
 * optional product image, a two-line description, price texts and an optional pill-shaped button.
 * Child views are created lazily once per row and reused across binds. bind sizes every child as a
 * fraction of its first argument, colors them from the layer with fallbacks, and attaches them.
 * clear cancels the image load and detaches all children. It must run before bind is called again
 * on the same instance, because bind adds the same view objects each time and a view can have only
 * one parent.
 */
package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide

import o.CartConfig
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerRadiusTransform
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions as ImageLoadOptions
import fonts.ProductItem
import common.ProductListLayer
import common.TextViewStyler
import common.ViewBackgrounds

/**
 * The config is passed to the item's price text methods and supplies the font family for the
 * description, the button and both price views.
 */
class ProductItemView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    val config: CartConfig) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * First read during bind, at the latest when the description's ALIGN_TOP rule asks for its id,
     * so the gravity side effect below runs on the first bind even when there is no image.
     */
    private val imageContainer: FrameLayout by lazy {
        FrameLayout(context).apply {
            // Sets the gravity of this item view, not of the container
            this@ProductItemView.gravity = CENTER_IN_PARENT
            id = generateViewId()
        }
    }

    private val imageView: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    private val backgroundView: View by lazy {
        View(context)
    }

    private val description: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            id = generateViewId()
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 2
            minLines = 1
            includeFontPadding = false
            setHorizontallyScrolling(false)
            textAlignment = TEXT_ALIGNMENT_VIEW_START
            TextViewStyler.style(this)
        }
    }

    /**
     * Vertical column for the two price views; it gets children only when the price visibility
     * flags allow.
     */
    private val container: LinearLayout by lazy {
        LinearLayout(context).apply {
            id = generateViewId()
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.END
            setVerticalGravity(Gravity.CENTER_VERTICAL)
        }
    }

    private val priceView: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            id = generateViewId()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            gravity = Gravity.END
            setLineSpacing( 0f, 0f)
            // Draws its text struck through; bind fills it with the item's price and attaches it
            // only for discounted items.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setHorizontallyScrolling(false)
        }
    }

    private val originalPriceView: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            id = generateViewId()
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.END
            includeFontPadding = false
            setHorizontallyScrolling(false)
        }
    }

    private val button: AppCompatButton by lazy {
        AppCompatButton(context).apply {
            id = generateViewId()
            isAllCaps = false
            isClickable = false
            stateListAnimator = null
            ellipsize = TextUtils.TruncateAt.END
            isSingleLine = true
            textAlignment = TEXT_ALIGNMENT_GRAVITY
        }
    }

    fun bind(position: Int, storylyLayerItem: ProductItem?, storylyLayer: ProductListLayer) {
        // A null item leaves the row untouched, including any views a previous bind attached.
        storylyLayerItem ?: return
        val height = position

        val stroke = (height * 0.011f).toInt()
        val smallerPadding = (height * 0.09f).toInt()
        val brandOriginalPriceMargin = (height * 0.36f).toInt()
        val textSmallLineHeight = (height * 0.175f).toInt()
        val priceOriginalHeight = (textSmallLineHeight * 0.925).toInt()

        val imageViewSize = (height * .820f).toInt()
        val brandImageCornerRadius = height * 0.125f
        val horizontalPadding = (height * 0.135f).toInt()

        val imageStroke = (imageViewSize * 0.02f).toInt()

        val buttonHeight = (height * 0.34f).toInt()
        val buttonTextSize = (height * 0.165f).toDouble()

        // Missing layer colors fall back to black text, button and price, a light gray border and,
        // below, a white card.
        val textColor = storylyLayer.textColor?.toInt() ?: Color.BLACK
        val borderColor = storylyLayer.borderColor?.toInt() ?: Color.parseColor("#EEEEEE")
        val buttonColor = storylyLayer.buttonColor?.toInt() ?: Color.BLACK
        val priceColor = storylyLayer.priceColor?.toInt() ?: Color.BLACK

        // salesPriceText may be null; the first price view then falls back to the regular price
        // text.
        val oldPrice = storylyLayerItem.salesPriceText(config)
        val price = storylyLayerItem.priceText(config)
        val title = storylyLayerItem.descriptionText()
        val productImage = storylyLayerItem.imageUrls()
        // The image is shown only when the first image URL is not empty
        val hasProductImage = !productImage?.firstOrNull().isNullOrEmpty()

        val backgroundColor = storylyLayer.backgroundColor?.toInt() ?: Color.WHITE

        // The card's corner radius is 0.18 of the height, which is 36 px for a 200 px row.
        background = ViewBackgrounds.createRoundedBackground(
            this,
            backgroundColor,
            (height * 0.18f),
            borderColor,
            stroke)

        // The image, its container and the border overlay are attached only when a first image URL
        // is present; that same URL is read again below for loading.
        if (hasProductImage) {
            addView(imageContainer, RelativeLayout.LayoutParams::class.java.getConstructor(Int::class.java, Int::class.java).newInstance(
                imageViewSize,
                imageViewSize
            ).apply {
                marginStart = smallerPadding
                addRule(CENTER_IN_PARENT)
                addRule(ALIGN_PARENT_START)
            })

            imageContainer.addView(imageView, RelativeLayout.LayoutParams::class.java.getConstructor(Int::class.java, Int::class.java).newInstance(
                imageViewSize,
                imageViewSize
            ))

            // Added after the image so it draws on top of it. It has a transparent fill, a light
            // gray border of 2% of the image size (3 px for a 164 px image) and the image's corner
            // radius.
            imageContainer.addView(backgroundView,
                RelativeLayout.LayoutParams::class.java.getConstructor(Int::class.java, Int::class.java).newInstance(
                    imageViewSize,
                    imageViewSize
                ))
            backgroundView.background = ViewBackgrounds.createBorderBackground(
                this,
                0,
                brandImageCornerRadius,
                Color.parseColor("#EEEEEE"),
                imageStroke,
                1)

            val url = storylyLayerItem.imageUrls()?.firstOrNull()
            // The radius is 0.125 of the height, so rounding applies for any positive height; at
            // height 0 only the center crop remains.
            val transformation = if (brandImageCornerRadius > 0f) {
                ImageLoadOptions()
                    .transforms(CenterCrop(), CornerRadiusTransform(brandImageCornerRadius.toInt()))
            } else {
                ImageLoadOptions().transform(CenterCrop())
            }

            // Glide.with(this) ties the request to this view, and clear() cancels it through the
            // same view.
            Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).apply(transformation).into(imageView)
        }

        // A height of 0.36 of the row fits two lines of 0.175 each (72 px for two 35 px lines at
        // 200), which matches maxLines 2.
        val descriptionLayoutParams = RelativeLayout.LayoutParams::class.java.getConstructor(Int::class.java, Int::class.java).newInstance(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            brandOriginalPriceMargin)
        if (hasProductImage) {
            descriptionLayoutParams.addRule(END_OF, imageContainer.id)
        } else {
            descriptionLayoutParams.addRule(ALIGN_PARENT_START)
            descriptionLayoutParams.marginStart = smallerPadding
            descriptionLayoutParams.topMargin = smallerPadding
        }
        // Both branches end with the same start and end margins, and the top alignment to the
        // image container is added whether or not that container is a child.
        descriptionLayoutParams.addRule(ALIGN_TOP, imageContainer.id)
        descriptionLayoutParams.addRule(ALIGN_PARENT_RIGHT)
        descriptionLayoutParams.marginStart = smallerPadding
        descriptionLayoutParams.marginEnd = smallerPadding
        addView(description, descriptionLayoutParams)

        addView(button, RelativeLayout.LayoutParams::class.java.getConstructor(Int::class.java, Int::class.java).newInstance(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            buttonHeight).apply {
            addRule(ALIGN_PARENT_BOTTOM)
            addRule(ALIGN_PARENT_END)
            bottomMargin = smallerPadding
            marginEnd = smallerPadding
        })

        // Without button text the price column sits in the bottom-end corner. Otherwise it spans
        // from the image to the button and shares the button's top and bottom.
        addView(container, RelativeLayout.LayoutParams::class.java.getConstructor(Int::class.java, Int::class.java).newInstance(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            if (storylyLayer.buttonText.isNullOrEmpty()) {
                addRule(ALIGN_PARENT_BOTTOM)
                addRule(ALIGN_PARENT_END)
                bottomMargin = horizontalPadding
            } else {
                addRule(ALIGN_TOP, button.id)
                addRule(END_OF, imageContainer.id)
                addRule(START_OF, button.id)
                addRule(ALIGN_BOTTOM, button.id)
            }
            leftMargin = horizontalPadding
            rightMargin = horizontalPadding
        })

        // Only an explicit true attaches this view; null hides it, unlike the title flag below.
        if (storylyLayer.isOriginalPriceVisible == true) {
            container.addView(originalPriceView,
                ViewGroup.LayoutParams::class.java.getConstructor(Int::class.java, Int::class.java).newInstance(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        // Added after the first price view, so it appears beneath it in the vertical column; it
        // needs both a discount and an explicit true flag.
        if (storylyLayerItem.hasPriceDiscount() && storylyLayer.isOldPriceVisible == true) {
            container.addView(priceView,
                ViewGroup.LayoutParams::class.java.getConstructor(Int::class.java, Int::class.java).newInstance(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        description.typeface = config.fontFamily().typeface()
        description.text = title
        description.setTextColor(textColor)
        description.lineHeight = textSmallLineHeight
        // The text size is 85% of the line height, about 29.75 px for a 35 px line.
        description.setTextSize(TypedValue.COMPLEX_UNIT_PX, (textSmallLineHeight * 0.85).toFloat())
        // The title shows when it is non-empty unless isTitleVisible is explicitly false, so null
        // counts as visible.
        description.visibility = if (title.isNotEmpty() && storylyLayer.isTitleVisible != false) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The button is hidden rather than removed when there is no button text; the price column
        // then uses its own bottom-end placement.
        button.visibility = if (storylyLayer.buttonText.isNullOrEmpty()) View.GONE else View.VISIBLE
        button.setPadding(smallerPadding, 0, smallerPadding, 0)
        button.typeface = config.fontFamily().typeface()
        button.text = storylyLayer.buttonText
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, (buttonTextSize * 0.85).toFloat())
        button.setTextColor(Color.WHITE)
        button.maxWidth = (height * 1.250f).toInt()
        button.gravity = Gravity.CENTER
        // A radius of half the button height gives pill-shaped ends. Fill and border share one
        // color with a zero stroke.
        button.background = ViewBackgrounds.createRoundedBackground(
            button,
            buttonColor,
            (buttonHeight / 2).toFloat(),
            buttonColor,
            0)

        originalPriceView.typeface = config.fontFamily().typeface()
        // Shows the sales price text when present, else the regular price.
        originalPriceView.text = oldPrice ?: price
        originalPriceView.lineHeight = textSmallLineHeight
        originalPriceView.setTextColor(textColor)
        originalPriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (textSmallLineHeight * 0.85).toFloat())

        priceView.typeface = config.fontFamily().typeface()
        priceView.text = price
        priceView.lineHeight = priceOriginalHeight
        priceView.setTextColor(priceColor)
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (priceOriginalHeight * 0.85).toFloat())
    }

    /**
     * Must run before the next bind on this instance, because bind re-adds the same lazily created
     * views and Android rejects adding a view that still has a parent.
     */
    fun clear() {
        Glide.with(this).clear(imageView)
        removeAllViews()
        container.removeAllViews()
        imageContainer.removeAllViews()
    }
}
