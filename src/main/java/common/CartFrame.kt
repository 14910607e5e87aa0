package common

import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import shared.applyTextViewDefaults

/** The totals of a cart: its price, the price before discounts and their currency. */
data class CartFrame(val price: Float?, val strikePrice: Float?, val currency: String?)

/** Writes a price in the locale's currency format, in the given currency (ISO 4217) where it is one. */
class PriceFormatter(private val locale: Locale) {
    fun format(price: Float?, currency: String?): String? {
        price ?: return null
        val format = NumberFormat.getCurrencyInstance(locale)
        currency?.let { code -> runCatching { format.currency = Currency.getInstance(code) } }
        return format.format(price)
    }
}

object ScreenMetrics {
    fun screenRect() = Resources.getSystem().displayMetrics.let { Rect(0, 0, it.widthPixels, it.heightPixels) }
}

object ShapeBackgrounds {
    object Factory {
        fun createBackground(view: View, color: Int, cornerRadius: Int, strokeColor: Int, strokeWidth: Int) =
            ViewBackgrounds.createRoundedBackground(view, color, cornerRadius.toFloat(), strokeColor, strokeWidth)
    }
}

/** Rounded boxes of a colour with a border (a dashed one: dashes of [dashWidth] px). */
object ViewBackgrounds {
    fun createRoundedBackground(view: View, color: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int) =
        createBorderBackground(view, color, cornerRadius, strokeColor, strokeWidth, 0)

    fun createBorderBackground(view: View, color: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int, dashWidth: Int) =
        GradientDrawable().apply {
            setColor(color)
            this.cornerRadius = cornerRadius
            setStroke(strokeWidth, strokeColor, dashWidth.toFloat(), dashWidth.toFloat())
        }
}

/** The product list layer's colours (ARGB), button text, which of title and prices it shows, and its products (ids of the feed). */
data class ProductListLayer(
    val textColor: Long? = null,
    val borderColor: Long? = null,
    val buttonColor: Long? = null,
    val priceColor: Long? = null,
    val backgroundColor: Long? = null,
    val buttonText: String? = null,
    val isTitleVisible: Boolean? = null,
    val isOriginalPriceVisible: Boolean? = null,
    val isOldPriceVisible: Boolean? = null,
    val productIds: List<String> = emptyList(),
    /** The layer's products as its story gives them, and where its tap leads. */
    val products: List<fonts.ProductItem> = emptyList(),
    val actionUrl: String? = null,
)

object TextViewStyler {
    fun style(view: TextView) = view.applyTextViewDefaults()
}

object TextViewStyling {
    object Applier {
        fun applyTo(view: TextView) = view.applyTextViewDefaults()
    }
}
