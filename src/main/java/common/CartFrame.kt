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
        fun createBackground(view: View, color: Int, cornerRadius: Int, strokeColor: Int, strokeWidth: Int) = GradientDrawable().apply {
            setColor(color)
            this.cornerRadius = cornerRadius.toFloat()
            setStroke(strokeWidth, strokeColor)
        }
    }
}

object TextViewStyling {
    object Applier {
        fun applyTo(view: TextView) = view.applyTextViewDefaults()
    }
}
