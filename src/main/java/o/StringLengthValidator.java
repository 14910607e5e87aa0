/*
 * Checks that a string, after trimming, is longer than a given length, reporting through
 * ValidationErrors and returning false otherwise.
 */
package o;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StringLengthValidator extends ResponseValidator<String> {
    private String value;
    private int length;
    private String errorMsg;

    @Override
    public boolean isValid() {
        // A missing value counts as length -1.
        String normalized = value != null ? StringsKt.trim((CharSequence) value).toString() : null;
        int normalizedLength = normalized != null ? normalized.length() : -1;
        // Strictly longer is required: with length 3, " abcd " trims to 4 and passes while "abc"
        // fails, and null fails for any length of -1 or more.
        boolean isInvalidResponse = normalizedLength <= length;
        if(isInvalidResponse) ValidationErrors.report();
        return !isInvalidResponse;
    }

    public StringLengthValidator(String value, int length, String errorMsg) {
        super(errorMsg);
        if(errorMsg==null)  Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        this.value = value;
        this.length = length;
        this.errorMsg = errorMsg;
    }
}
