/*
 * Contract for rendering a push notification from its extras Bundle: giving a title and message,
 * filling a NotificationCompat.Builder for a notification id and config, extracting data,
 * cancelling by id and naming the channel.
 */
package o;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

public interface PushNotificationRenderer {
    String getTitle(Bundle extras);

    String getMessage(Bundle extras, Context context);

    androidx.core.app.NotificationCompat.Builder buildNotification(Bundle extras, Context context, androidx.core.app.NotificationCompat.Builder nb, CleverTapInstanceConfig config, int notificationId);

    Object getNotificationData(Bundle extras);

    void cancelNotification(int notificationId, Context context);

    String getChannelId();
}
