/*
 * Handles three push-notification events: clicks, incoming messages and channel setup. A click is
 * consumed only when the extras ask for dismissal, and a reminder may be scheduled before the
 * notification is cancelled. A message is rendered by building a template renderer and handing it
 * to a CleverTap instance made from the config in the extras. Channel requests are always
 * accepted, and each method returns whether the event was handled.
 */
package app;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.CleverTapInstanceConfig;

public class PushNotificationHandler implements NotificationHandler {

    @Override
    public boolean handleClick(Context context, Bundle extras, int notificationId) {
        String actionId = extras.getString("actionId");
        String dismissOnClick = extras.getString("pt_dismiss_on_click");
        CleverTapInstanceConfig config = (CleverTapInstanceConfig) extras.getParcelable("config");

        // The flag check ignores case, so "TRUE" also dismisses; a missing flag leaves the click
        // unhandled and returns false.
        if (dismissOnClick != null && dismissOnClick.equalsIgnoreCase("true")) {
            // This is a substring match, so any action id containing "remind" schedules a
            // reminder.
            if (actionId != null && actionId.contains("remind")) {
                NotificationActions.handleRemind(context, config, extras);
            }
            // The notification is cancelled whether or not a reminder was scheduled.
            NotificationActions.cancelNotification(context, notificationId);
            return true;
        }
        return false;
    }

    @Override
    public boolean handleMessage(Context context, Bundle extras, String pt_id) {
        // Any Throwable is logged and the message is reported as not handled.
        try {
            PushTemplateLog.debug();
            //Creates the TemplateRender object
            TemplateRenderer pushRenderer = new TemplateRenderer(context,extras);
            CleverTapInstanceConfig config = ConfigUtils.getConfig(extras);


            //Gets the clevertapinstance
            CleverTapAPI cleverTapAPI = (CleverTapAPI) CleverTapAPI.valueOf(context,config);

            cleverTapAPI.valueOf(pushRenderer,context,extras);
        }catch (Throwable t){
            PushTemplateLog.error();
            Log.e("PushNotificationHandler", "Failed to render push notification", t);
            return false;
        }
        return true;
    }
    @Override
    public boolean handleChannel(Context context, String pt_id, String channelName){
        // The channel name is not used here.
        return true;
    }
}
