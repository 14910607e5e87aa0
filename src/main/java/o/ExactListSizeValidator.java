/*
 * Checks that a list response has exactly the expected number of elements; isValid reports through
 * ValidationErrors and returns false when the list is null or its size differs, for example a
 * three-item list against an expected size of 2.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ExactListSizeValidator extends ResponseValidator<List<? extends Object>> {
    private final List list;
    private int expectedSize;
    private String errorMsg;

    @Override
    public boolean isValid() {
        boolean isInvalidResponse = false;
        if (this.list == null || this.list.size() != this.expectedSize) {
            isInvalidResponse=true;
        } else { isInvalidResponse = false;}
        if(isInvalidResponse) ValidationErrors.report();
        return !isInvalidResponse;
    }

    public ExactListSizeValidator(List<? extends Object> list, int expectedSize, String errorMsg) {
        super(errorMsg);
        // Kotlin's parameter assertion throws here only when errorMsg is null, after the super
        // call has already run.
        if(errorMsg==null) Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        this.list = list;
        this.expectedSize = expectedSize;
        this.errorMsg = errorMsg;
    }
}
