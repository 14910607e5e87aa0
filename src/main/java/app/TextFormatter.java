package app;

import java.util.Map;

import o.ViewUtils2;

/** Fills a prompt text's "{{ user.key | default: value }}" placeholders from its arguments, as o.ViewUtils2 does for overlays. */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String format(String text, Map<String, String> arguments) {
        return ViewUtils2.replaceUserKeys(text, arguments);
    }
}
