/*
 * Builds broadcast PendingIntents aimed at this app's notification receiver, keyed by a numeric
 * id.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.fentavio.storyly.util.notification.StorylyNotificationReceiver;

public final class PendingIntentFactory {
    public final Context context;

    public PendingIntentFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * idData must be a decimal int string because it becomes the request code, and anything else
     * throws NumberFormatException. Reusing an id with this same action and target addresses the
     * same pending broadcast.
     */
    public final PendingIntent create(String idData, int flags) {
        Intent intent = new Intent(this.context, StorylyNotificationReceiver.class);
        intent.setPackage(this.context.getPackageName());
        intent.setAction("com.fentavio.storyly.ACTION_COUNTDOWN_NOTIFICATION");
        return PendingIntent.getBroadcast(this.context, Integer.parseInt(idData), intent, PendingIntentFlags.resolve(flags));
    }
}
