package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TrustedWebActivityServiceConnection$CancelNotificationArgs extends TrustedWebActivityServiceConnectionPool<List<? extends Object>> {
    private final List activeNotifications;
    private int numOfNotificationsCancelled;
    private String errorMsg;

    /**
     * Valid only when the list is non-null and its size equals the cancelled count exactly. For
     * example, three items with count 3 passes, but count 2 fails.
     */
    @Override
    public boolean isValid() {
        boolean isInvalidResponse = false;
        // The null test comes first, so a null list is reported as invalid instead of
        // dereferenced.
        if (this.activeNotifications == null || this.activeNotifications.size() != this.numOfNotificationsCancelled) {
            isInvalidResponse=true;
        } else { isInvalidResponse = false;}
        if(isInvalidResponse) ValidationErrors.report();
        return !isInvalidResponse;
    }

    public TrustedWebActivityServiceConnection$CancelNotificationArgs(List<? extends Object> activeNotifications, int numOfNotificationsCancelled, String errorMsg) {
        super(errorMsg);
        if(errorMsg==null) Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        this.activeNotifications = activeNotifications;
        this.numOfNotificationsCancelled = numOfNotificationsCancelled;
        this.errorMsg = errorMsg;
    }
}
