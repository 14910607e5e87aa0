package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The menu view of a chat message layout (o.ChatMessageBaseBinding's menu); nothing calls it beyond its type.
 */
public class ChatMessageMenu extends FrameLayout {

    public ChatMessageMenu(Context context) {
        super(context);
    }

    public ChatMessageMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
