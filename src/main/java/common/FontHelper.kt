/*
 * Returns the string as a SpannableString drawn entirely in the sans-serif-medium typeface, for
 * use as a label.
 */
package common

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import com.app.dream11.ui.CustomTypefaceSpan

/** Labels in the app's medium font. */
object FontHelper {
    @JvmStatic
    fun applyFont(context: Context, text: String): CharSequence {
        val spannable = SpannableString(text)
        // The span runs from 0 to text.length and is exclusive at both ends, so text later
        // inserted at either edge stays unstyled.
        spannable.setSpan(
            CustomTypefaceSpan("sans-serif-medium", Typeface.create("sans-serif-medium", Typeface.NORMAL)),
            0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }
}
