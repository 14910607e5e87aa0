package common;

import android.content.Context;

/**
 * The controller common.NotificationControllerProvider builds (written from it): it holds the context and the
 * notification helper it is built with; no member of it is called.
 */
public final class NotificationController {
    final Context context;
    final NotificationHelper notificationHelper;

    public NotificationController(Context context, NotificationHelper notificationHelper) {
        this.context = context;
        this.notificationHelper = notificationHelper;
    }
}
