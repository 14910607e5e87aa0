/*
 * Stand-in for androidx.emoji's EmojiTextView (androidx.emoji:emoji, not served for this build): a text view that
 * draws emoji. It is appcompat's AppCompatTextView, which already runs its text through the served emoji2
 * (EmojiCompat, where the app has set it up), as the library's view did through androidx.emoji.
 */
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiTextView extends AppCompatTextView {
    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
