package o;

import android.text.Spannable;

/**
 * Helper to prevent adding same Span more than once. Use this instead of Spannable.setSpan
 *
 */

public final class SpanUtils {

    /**
     * Use this instead of span.setSpan to prevent adding same spans
     * Replaces setSpan() method
     */
    public static void setSpanUnique(Spannable editable, Object span, int start, int end, int flags) {
        // getSpans matches by class and by overlap, so the loop narrows this to an exact start,
        // end and flags.
        Object[] spans = editable.getSpans(start, end, span.getClass());
        for (Object curSpan : spans) {
            if (editable.getSpanStart(curSpan) == start &&
                    editable.getSpanEnd(curSpan) == end &&
                    editable.getSpanFlags(curSpan) == flags) {

                // Removes any same-class span on the identical range, even a different instance.
                // Spans that only overlap are kept.
                editable.removeSpan(curSpan);
            }
        }
        editable.setSpan(span, start, end, flags);
    }

}
