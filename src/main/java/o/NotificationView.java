package o;

import android.content.Context;

/**
 * What o.NotificationViewProvider builds from its three sources (written from that caller): the state,
 * the intent and the context, as given.
 */
public final class NotificationView {
    public final NotificationState state;
    public final NotificationIntent intent;
    public final Context context;

    public NotificationView(NotificationState state, NotificationIntent intent, Context context) {
        this.state = state;
        this.intent = intent;
        this.context = context;
    }
}
