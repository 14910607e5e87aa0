package fonts;

import android.content.Context;

/** The player view's sender of messages to the app; it holds the view's context. */
public final class MessageSender {
    private final Context context;

    public MessageSender(Context context) {
        this.context = context;
    }
}
