/*
 * Checks only that a JSON array is present: isValid reports through ValidationErrors and returns
 * false when it is null, and accepts any non-null array, including an empty one.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public final class NonNullJsonArrayValidator extends ResponseValidator<JSONArray> {
    private final JSONArray jsonArray;
    private String errorMsg;

    @Override
    public boolean isValid() {
        boolean isInvalidResponse = false;
        if (this.jsonArray ==null) {
            isInvalidResponse=true;
        } else { isInvalidResponse = false;}
        if(isInvalidResponse) ValidationErrors.report();
        return !isInvalidResponse;
    }

    public NonNullJsonArrayValidator(JSONArray jsonArray, int expectedArgument, String errorMsg) {
        super(errorMsg);
        if(errorMsg==null) Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        this.jsonArray = jsonArray;
        this.errorMsg = errorMsg;
    }
}
