/*
 * Assembles a custom-view notification from a TemplateRenderer. Subclasses supply the collapsed
 * and expanded RemoteViews and the content and delete PendingIntents. build passes them, with
 * renderer values, to applyCommonSettings, which configures the caller's
 * NotificationCompat.Builder. The renderer is set at construction and serves every build call.
 */
package shared;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.Builder;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public abstract class PushTemplateNotification {

    private TemplateRenderer renderer;

    public PushTemplateNotification(TemplateRenderer renderer) {
        this.renderer = renderer;
    }

    protected abstract RemoteViews createBigContentView(Context context, TemplateRenderer renderer);

    protected abstract PendingIntent createContentIntent(Context context, Bundle bundle, int i);

    protected abstract RemoteViews createContentView(Context context, TemplateRenderer renderer);

    protected abstract PendingIntent createDeleteIntent(Context context, Bundle bundle, int i);

    public Builder build(
            Context context,
            Bundle extras,
            int notificationId,
            Builder notificationBuilder
    ) {
        Builder builder = notificationBuilder;
        // The renderer's ICustomTabsCallback$Stub() result is used as the title, and
        // notificationId goes to both intent factories along with the extras.
        return applyCommonSettings(builder, createContentView(context, renderer), createBigContentView(context, renderer), renderer.ICustomTabsCallback$Stub(), createContentIntent(context, extras, notificationId), createDeleteIntent(context, extras, notificationId));
    }

    protected Builder applyCommonSettings(
            Builder notificationBuilder,
            RemoteViews contentView,
            RemoteViews bigContentView,
            String title,
            PendingIntent contentIntent,
            PendingIntent deleteIntent
    ) {
        Builder target = notificationBuilder;
        // The delete intent and both views are set only when non-null, so a subclass that returns
        // null leaves the builder's current value as it was.
        if (deleteIntent != null) {
            target.setDeleteIntent(deleteIntent);
        }
        if (contentView != null) {
            target.setCustomContentView(contentView);
        }
        if (bigContentView != null) {
            target.setCustomBigContentView(bigContentView);
        }
        // The subtext from onNavigationEvent() is applied only on API level 31 and above.
        if (Build.VERSION.SDK_INT >= 31) {
            target.setSubText(this.renderer.onNavigationEvent());
        }
        Builder target2 = target;
        // The title string is parsed as HTML, and each build sets a one-element zero vibration
        // pattern and the current time as the timestamp.
        Builder builder = target2.setSmallIcon(this.renderer.getInterfaceDescriptor()).setContentTitle(Html.fromHtml(title)).setContentIntent(contentIntent).setVibrate(new long[]{0}).setWhen(System.currentTimeMillis());
        String color = this.renderer.ICustomTabsCallback$Default();
        // A null or empty colour string falls back to COLOR_DEFAULT. Any other string goes through
        // Color.parseColor, which throws IllegalArgumentException if it cannot parse the value.
        if (color == null) {
            color = "";
        }
        // Auto-cancel and alert-once are always on, so a tap dismisses the notification and
        // re-posting it while it is shown does not alert again.
        Builder builder2 = builder.setColor(color.isEmpty() ? NotificationCompat.COLOR_DEFAULT : Color.parseColor(color)).setAutoCancel(true).setOnlyAlertOnce(true);
        return builder2;
    }
}
