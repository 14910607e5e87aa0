/*
 * Turns a view's shown text into a linkified copy in which each URLSpan becomes a DreamUrlSpan
 * bound to the owning view; focus changes are ignored.
 */
package shared

import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import com.app.dream11.ui.DreamUrlSpan
import com.app.dream11.ui.LinkableCustomTextView

/**
 * Shows a LinkableCustomTextView's text with its web links, e-mail addresses and phone numbers as
 * DreamUrlSpans (underlined or not) that report to the view.
 */
class LinkTransformationMethod(private val view: LinkableCustomTextView, private val underlineLinks: Boolean) : TransformationMethod {

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
        if (source == null) return null
        val text: Spannable = SpannableString(source)
        // When Linkify finds nothing, the untouched source is returned instead of the copy.
        if (!Linkify.addLinks(text, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)) return source
        text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
            val start = text.getSpanStart(span)
            // The range is read before removal because a removed span has no start or end; the new
            // span covers the same characters.
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            // this.view is the constructor's view, not the parameter.
            text.setSpan(DreamUrlSpan(span.url, this.view, underlineLinks, this.view), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
    }
}
