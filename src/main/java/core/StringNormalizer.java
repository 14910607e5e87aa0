/*
 * Lowercases strings with the English locale, mapping null to an empty string; normalize also
 * trims surrounding whitespace.
 */
package core;

import java.util.Locale;

public final class StringNormalizer {

    public static String lower(String string) {
        return string != null ? string.toLowerCase(Locale.ENGLISH) : "";
    }

    public static String normalize(String string) {
        return lower(string).trim();
    }
}
