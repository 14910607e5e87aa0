package common;

import android.text.TextUtils;

/** The text checks of the chat window's view models (Android's TextUtils under the name they use). */
public final class TextHelper {
    private TextHelper() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
