/*
 * Checks that an integer stays below a limit: isValid reports through ValidationErrors and returns
 * false when the limit is Integer.MIN_VALUE or when value is at least the limit.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class MaxValueValidator extends ResponseValidator<Integer> {
    private int maxNotifications;
    private int value;
    private String errorMsg;

    @Override
    public boolean isValid() {
        boolean isValidResponse = true;
        if (this.maxNotifications == Integer.MIN_VALUE) {
            isValidResponse = false;
            ValidationErrors.report();
        } else if (this.maxNotifications <= this.value) {
            isValidResponse = false;
            ValidationErrors.report();
        }

        return (isValidResponse);
    }

    public MaxValueValidator(int maxNotifications, int value, String errorMsg) {
        super(errorMsg);
        if(errorMsg==null) Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        this.maxNotifications = maxNotifications;
        this.value = value;
        this.errorMsg = errorMsg;
    }
}
