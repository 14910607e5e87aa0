package common;

import android.content.Context;

/**
 * The notification helper that common.NotificationHelperProvider makes and common.NotificationControllerProvider
 * hands a new common.NotificationController: holds its context (no member of it is called).
 */
public final class NotificationHelper {
    final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }
}
