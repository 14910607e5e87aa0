package app;

import o.ValueUtils;

/** Text checks of app.PromptOptions: o.ValueUtils' (null and "" have no text). */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean hasText(String text) {
        return ValueUtils.hasText(text);
    }
}
