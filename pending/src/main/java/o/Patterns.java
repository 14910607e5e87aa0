/*
 * Static helpers for timing, number formatting, null-or-empty string conversion and regex
 * compilation. Compilation goes through a factory chosen once in the static initializer, which
 * here is always the JDK-backed one that wraps java.util.regex.Pattern and reports itself
 * supported.
 */
package o;

import com.google.common.base.JdkPattern;

import java.util.Locale;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * Static helpers for patterns, strings and timing.
 */

public final class Patterns {

    private static final PatternFactory FACTORY;

    static {
        Logger.getLogger(Patterns.class.getName());
        FACTORY = createDefaultFactory();
    }

    private Patterns() {
    }

    private static PatternFactory createDefaultFactory() {
        return new JdkPatternFactory();
    }

    public static long nowNanos() {
        return System.nanoTime();
    }

    /**
     * Formats to four significant digits; Locale.ROOT keeps '.' as the decimal separator whatever
     * the device locale, e.g. 0.123456 becomes "0.1235".
     */
    static String formatSignificant(double d) {
        return String.format(Locale.ROOT, "%.4g", Double.valueOf(d));
    }

    static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }

    /**
     * Inverse of nullToEmpty for the empty case: both null and "" give null.
     */
    static String emptyToNull(String string) {
        return isNullOrEmpty(string) ? null : string;
    }

    public static CommonPattern compile(String string) {
        return FACTORY.compile(string);
    }

    static boolean isSupported() {
        return FACTORY.isSupported();
    }

    static final class JdkPatternFactory implements PatternFactory {

        private JdkPatternFactory() {
        }

        @Override
        public CommonPattern compile(String pattern) {
            // Pattern.compile throws PatternSyntaxException for invalid syntax, which propagates
            // to the caller.
            return new JdkPattern(Pattern.compile(pattern));
        }

        @Override
        public boolean isSupported() {
            return true;
        }
    }
}
