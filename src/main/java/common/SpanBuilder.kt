package common

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat

/** One styled range text[start, end): a colour and a text appearance (resource ids), a click, an underline; null: none. */
data class TextSpanConfig(val text: CharSequence, val start: Int, val end: Int, val colorRes: Int?, val styleRes: Int?,
                          val onClick: (() -> Unit)?, val underline: Boolean)

/** The styled ranges of one text, which [ResourceProvider.applySpans] puts on it. */
object SpanBuilder {
    fun build(vararg configs: TextSpanConfig): List<TextSpanConfig> = configs.toList()

    /** The text with the given ranges styled; colours and appearances come from the context's resources. */
    fun apply(context: Context, text: CharSequence, spans: List<TextSpanConfig>): CharSequence {
        val spannable = SpannableString(text)
        spans.forEach { span ->
            span.colorRes?.let { spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, it)), span.start, span.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            span.styleRes?.let { spannable.setSpan(TextAppearanceSpan(context, it), span.start, span.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            span.onClick?.let { onClick ->
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = onClick()
                    override fun updateDrawState(ds: TextPaint) { ds.isUnderlineText = span.underline }
                }, span.start, span.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (span.underline) spannable.setSpan(UnderlineSpan(), span.start, span.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
