/*
 * Wraps text in a SpannableString and adds underline and/or strike-through spans over the whole
 * text as the TextLayer's decoration asks.
 */
package o;

import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;

import com.fentavio.storyly.config.styling.TextDecoration;

import shared.TextLayer;

public final class StyledTextBuilder {
    public static SpannableString buildStyledText(String text, TextLayer styleInfo) {
        SpannableString spannableString = new SpannableString(text);
        // A null styleInfo leaves textDecoration null, so neither check below matches and the
        // plain string is returned.
        TextDecoration textDecoration = styleInfo != null ? styleInfo.getTextDecoration() : null;
        if (textDecoration == TextDecoration.UNDERLINE || textDecoration == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH) {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end does not
            // take on the span. UNDERLINE_AND_STRIKE_THROUGH passes this check and the next one,
            // giving the text both spans.
            spannableString.setSpan(new UnderlineSpan(), 0, text.length(), 33);
        }
        if (textDecoration == TextDecoration.STRIKE_THROUGH || textDecoration == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH) {
            spannableString.setSpan(new StrikethroughSpan(), 0, text.length(), 33);
        }
        return spannableString;
    }
}
