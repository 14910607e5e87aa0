package common;

/** What common.NotificationControllerProvider hands a new common.NotificationController (only passed on). */
public interface NotificationHelper {
}
