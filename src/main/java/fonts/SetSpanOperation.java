package fonts;

import com.facebook.common.logging.FLog;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

class SetSpanOperation {
    protected int start;
    protected int end;

    protected TextSpan span;

    SetSpanOperation(int start, int end, TextSpan value) {
        this.start = start;
        this.end = end;
        span = value;
    }

    /**
     * Sets the span on the spannable object
     *
     * @param spannableStringBuilder Spannable object that needs to be updated.
     */
    public void execute(SpannableStringBuilder spannableStringBuilder, int spanDepth) {
        // Priority of the span will be set by the depth of the tag
        int what = this.start == 0 ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE;
        // Deeper spans get lower priority. Depth 5 gives 250, placed in bits 16-23 as 0x00FA0000.
        // Depth 255 or more gives 0. A span starting at 0 is also inclusive at its start.
        int depthErr = 255 - spanDepth;
        if (depthErr < 0) {
            FLog.w("SetSpanOperation", "Text tree size exceeded the limit, styling may become unpredictable");
        }
        // Clamped so that a negative value cannot set bits outside the priority field.
        depthErr = Math.max(depthErr, 0);
        int priority = (depthErr << 16) & 0x00ff0000;
        // Clearing the priority bits
        what &= ~0x00ff0000;
        what |= priority;
        spannableStringBuilder.setSpan(span, this.start, end, what);
    }
}
