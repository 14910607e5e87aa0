/*
 * On each edit, records whether the text's length lies within minLength to maxLength, then passes
 * the field's current text to onTextUpdated. Both bounds come from
 * LengthLimits.getDefaultLength(), so when that gives one value, only text of exactly that length
 * counts as within limits.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public abstract class LengthTextWatcher implements TextWatcher {
    private final EditText editText;

    private int minLength;

    private int maxLength;

    private boolean withinLimits;

    public LengthTextWatcher(EditText cardTextInputLayout) {
        Intrinsics.checkNotNullParameter(cardTextInputLayout, "mCardTextInputLayout");
        this.editText = cardTextInputLayout;
        LengthLimits limits = LengthLimits.INSTANCE;
        this.minLength = LengthLimits.getDefaultLength();
        LengthLimits limits1 = LengthLimits.INSTANCE;
        this.maxLength = LengthLimits.getDefaultLength();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "source");
        // The flag is set before the callback, so onTextUpdated can already read it through
        // isWithinLimits. Before the first edit it is false.
        this.withinLimits = isLengthValid((s));
        String str = this.editText.getText().toString();
        onTextUpdated(str);
    }

    public void afterTextChanged(Editable s) {
    }

    private final boolean isLengthValid(CharSequence sequence) {
        int n = this.minLength, n2 = this.maxLength;
        int n3 = sequence.toString().length();
        return n <= n3 && n3 <= n2;
    }

    protected abstract void onTextUpdated(String paramString);

    public final boolean isWithinLimits() {
        return this.withinLimits;
    }

}
