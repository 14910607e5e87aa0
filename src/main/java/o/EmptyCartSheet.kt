/*
 * Shows a dialog with a rounded block holding a basket icon and a localized description, above a
 * full-width button whose click dismisses the dialog. Each view is built lazily through LazyValues
 * and fetched with getValue() plus a cast. buildLayout runs once from init, sizes every part as a
 * fraction of the screen width and adds the views in order. dismiss() runs the onDismiss callback
 * and then empties both layouts.
 */
package o

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import common.R
import common.ScreenMetrics
import common.TextViewStyling
import common.ViewBackgrounds

internal class EmptyCartSheet(
  context: Context,
  private val config: CartConfig,
  private val buttonText: String?,
  private var onDismiss: () -> Unit,
  private val localizationManager: LocalizedResources
) :
  Dialog(context, R.style.StorylySuccessSheetTheme) {
  private val container = LazyValues.of { LinearLayout(context).apply { orientation = LinearLayout.VERTICAL } }
  val containerLayout: LinearLayout
    get() = container.getValue() as LinearLayout

  private val content = LazyValues.of { LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER } }
  private val contentLayout: LinearLayout
    get() = content.getValue() as LinearLayout

  private val icon = LazyValues.of {
    AppCompatImageView(context).apply {
      setImageResource(R.drawable.st_basket)
      scaleType = ImageView.ScaleType.FIT_XY
      setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
    }
  }
  val titleView = LazyValues.of {
    AppCompatTextView(context).apply {
      ellipsize = TextUtils.TruncateAt.END
      maxLines = 3
      minLines = 1
      includeFontPadding = false
      setHorizontallyScrolling(false)
      gravity = Gravity.CENTER
      setTextColor(Color.parseColor("#212121"))
      textAlignment = View.TEXT_ALIGNMENT_GRAVITY
      TextViewStyling.Applier.applyTo(this)
    }
  }

  val actionButton = LazyValues.of {
    AppCompatButton(context).apply {
      isAllCaps = false
      maxLines = 1
      minLines = 1
      ellipsize = TextUtils.TruncateAt.END
      includeFontPadding = false
      setHorizontallyScrolling(false)
      gravity = Gravity.CENTER
      setTextColor(Color.WHITE)
      textAlignment = View.TEXT_ALIGNMENT_GRAVITY
      TextViewStyling.Applier.applyTo(this)
      stateListAnimator = null
      setOnClickListener {
        dismiss()
      }
    }
  }

  /**
   * Runs after every property initializer above, so the lazy view holders exist when buildLayout
   * reads them.
   */
  init{
    buildLayout()
    setContentView(containerLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
      it.gravity = Gravity.BOTTOM
    })
  }

  private fun buildLayout(){
    // All sizes come from the screen width. For a width of 1080 px this block is 419 px high, with
    // 48 px side margins, 75 px vertical margins and a 41.9 px corner radius.
    val basketContainerHeight = (ScreenMetrics.screenRect().width() * 0.388).toInt()
    val basketContainerPadding = (ScreenMetrics.screenRect().width() * 0.0445).toInt()
    val basketContainerMargin = (ScreenMetrics.screenRect().width() * 0.07).toInt() // Which container vertical margin
    val basketContainerRadius = (basketContainerHeight * 0.1).toFloat()

    // The icon is 28% of the block height: 117 px for a 419 px block, placed 35 px below its top.
    val iconSize = (basketContainerHeight*0.28).toInt()
    val iconMarginTop = (iconSize*0.3).toInt()

    val buttonContainerLayoutMarginBottom = (ScreenMetrics.screenRect().width() * 0.07).toInt()
    val buttonContainerMargins = (ScreenMetrics.screenRect().width() * 0.0445).toInt()
    // toInt() truncates, so for a width of 1080 px the product 122.99999... yields a 122 px
    // button.
    val buttonContainerHeight = (ScreenMetrics.screenRect().width() * 0.11388888888).toInt()
    val buttonContainerLayoutMarginTop = (ScreenMetrics.screenRect().width() * 0.027265).toInt()

    // The content block is added before the button, so the vertical container stacks it on top.
    containerLayout.addView(
      contentLayout,
      LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, basketContainerHeight).also {
        it.topMargin = basketContainerMargin
        it.bottomMargin = basketContainerMargin
        it.leftMargin = basketContainerPadding
        it.rightMargin = basketContainerPadding
      }
    )
    containerLayout.addView(
      actionButton.getValue() as AppCompatButton,
      LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonContainerHeight).also {
        it.bottomMargin = buttonContainerLayoutMarginBottom
        it.topMargin = buttonContainerLayoutMarginTop
        it.leftMargin = buttonContainerMargins
        it.rightMargin = buttonContainerMargins
      }
    )
    contentLayout.addView(
      icon.getValue() as AppCompatImageView,
      LinearLayout.LayoutParams(iconSize, iconSize).also {
        it.topMargin = iconMarginTop
      }
    )
    contentLayout.addView(
      titleView.getValue() as AppCompatTextView,
      LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
        // Weight 1 gives the title the block height that the icon leaves: 419 - 117 - 35 = 267 px
        // in the 1080 px example.
        it.weight = 1f
        it.rightMargin = 2 * basketContainerPadding
        it.leftMargin = 2 * basketContainerPadding
      }
    )
    contentLayout.apply {
      background =
        ViewBackgrounds.createRoundedBackground(
          this,
          Color.parseColor("#F5F5F5"),
          basketContainerRadius,
          Color.parseColor("#F5F5F5"),
          0
        )
    }

    (titleView.getValue() as AppCompatTextView).apply {
      text = localizationManager.getString(R.string.st_empty_sheet_desc)
      typeface = config.font().typeface()
      // The line height is 13.5% of the block height (56 px for 419 px), and the text size is 85%
      // of that unrounded value, about 48 px.
      lineHeight = (0.135*basketContainerHeight).toInt()
      setTextSize(TypedValue.COMPLEX_UNIT_PX, (0.135*basketContainerHeight * 0.85).toFloat())
    }
    (actionButton.getValue() as AppCompatButton).apply {
      text = buttonText
      typeface = config.font().typeface()
      // For a 122 px button the text size is 0.414 * 122 * 0.85, about 42.9 px, and the corner
      // radius is 61 px, taken from integer half of the height.
      setTextSize(TypedValue.COMPLEX_UNIT_PX, (0.414*buttonContainerHeight*0.85).toFloat())
      background =
        ViewBackgrounds
          .createRoundedBackground(
            this,
            Color.BLACK,
            (buttonContainerHeight / 2).toFloat(),
            Color.parseColor("#E0E0E0"),
            (buttonContainerHeight * 0.024).toInt()
          )
    }
  }

  /**
   * Runs for the button's click as well as any other dismissal. onDismiss is called after the
   * dialog closes, and then both layouts lose their child views.
   */
  override fun dismiss() {
    super.dismiss()
    onDismiss.invoke()

    contentLayout.removeAllViews()
    containerLayout.removeAllViews()
  }
}
