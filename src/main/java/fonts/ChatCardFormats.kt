package fonts

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import io.reactivex.disposables.Disposable
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import shared.FontCache

/**
 * The part [spanText] of [text] (its first occurrence) in the font that string [fontRes] names (an asset path), colour
 * [colorRes], underlined or struck through, and tapped with [onClick] where one is given.
 */
data class SpannableItem(val text: CharSequence, val spanText: CharSequence, val onClick: (() -> Unit)?, val fontRes: Int,
                         val colorRes: Int, val isUnderlined: Boolean, val isStrikeThrough: Boolean) {
    companion object {
        fun createSpannable(context: Context, text: CharSequence, items: List<SpannableItem>): CharSequence {
            val spannable = SpannableString(text)
            items.forEach { item ->
                val start = text.indexOf(item.spanText.toString())
                if (start < 0) return@forEach
                val end = start + item.spanText.length
                spannable.setSpan(TypefaceSpan(FontCache.getFont(context, context.getString(item.fontRes))), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, item.colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (item.isUnderlined) spannable.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (item.isStrikeThrough) spannable.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                item.onClick?.let { onClick ->
                    spannable.setSpan(object : ClickableSpan() { override fun onClick(widget: View) = onClick() }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return spannable
        }
    }
}

/** Told when a count-down text reaches its date. */
interface CountDownTimerListener {
    fun onTimerCompleted(date: Date)
}

/** A number as the app shows it, with Indian digit grouping and no trailing ".0" ("100000.0" -> "1,00,000"); other text stays. */
fun String.formatNumber(): String = toDoubleOrNull()?.let { NumberFormat.getNumberInstance(Locale("en", "IN")).format(it) } ?: this

/** An amount in rupees as the app shows it ("₹1,500", "₹49.5"). */
fun Double.formatAmount(): String = "₹" + toString().formatNumber()

fun Disposable.safeDispose() {
    if (!isDisposed) dispose()
}
