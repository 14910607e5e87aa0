/*
 * Builds FINE-level log lines and short duration strings. log passes straight to logFine, which
 * joins the processor's ag$a() value, the message padded to at least 22 characters, and the
 * checker's valueOf() text into one line for the logger taken from isEmojiStyle.Companion.
 * formatNanos rounds a nanosecond count to whole microseconds, milliseconds or seconds and
 * right-aligns the result in six characters.
 */
package o;

import java.util.Arrays;
import java.util.logging.Logger;

public final class check {

    public static final void log(EmojiProcessor$GlyphChecker checker, EmojiProcessor$ProcessorSm processor, String message) {
        logFine(checker, processor, message);
    }

    private static final void logFine(EmojiProcessor$GlyphChecker checker, EmojiProcessor$ProcessorSm processor, String message) {
        isEmojiStyle.Companion companion = isEmojiStyle.COMPANION;
        Logger logger = isEmojiStyle.Companion.getLogger();
        StringBuilder builder = new StringBuilder().append(processor.ag$a()).append(' ');
        requestKeyboardFocusForVirtualView stringCompanion = requestKeyboardFocusForVirtualView.INSTANCE;
        // %-22s left-aligns the message and pads it with spaces to 22 characters so the colons
        // line up across lines; a longer message is kept whole.
        String format = String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1));
        getVisibleVirtualViews.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        logger.fine(builder.append(format).append(": ").append(checker.valueOf()).toString());
    }

    public static final String formatNanos(long nanos) {
        StringBuilder builder;
        // Negative values subtract half a unit before dividing because integer division truncates
        // toward zero, so this rounds away from zero; for example -1_500 reaches the third branch
        // and gives (-1_500 - 500) / 1_000 = -2 µs, while 0 gives 0 µs.
        if (nanos <= -999_500_000) {
            builder = new StringBuilder()
                    .append((nanos - 500_000_000) / 1_000_000_000)
                    .append(" s ");
        } else if (nanos <= -999_500) {
            builder = new StringBuilder()
                    .append((nanos - 500_000) / 1_000_000)
                    .append(" ms");
        } else if (nanos <= 0) {
            builder = new StringBuilder()
                    .append((nanos - 500) / 1_000)
                    .append(" \u00B5s");
        } else if (nanos < 999_500) {
            // The cut-offs at 999_500 and 999_500_000 switch units as soon as rounding would reach
            // 1000; for example 1_500_000 takes the millisecond branch, (1_500_000 + 500_000) /
            // 1_000_000 = 2, and %6s pads it to "  2 ms".
            builder = new StringBuilder()
                    .append((nanos + 500) / 1_000)
                    .append(" \u00B5s");
        } else if (nanos < 999_500_000) {
            builder =  new StringBuilder()
                    .append((nanos + 500_000) / 1_000_000)
                    .append(" ms");
        } else {
            // The seconds suffix carries a trailing space so it is as wide as "ms" and "µs".
            builder =  new StringBuilder()
                    .append((nanos + 500_000_000) / 1_000_000_000)
                    .append(" s ");
        }
        String formatted = builder.toString();

        requestKeyboardFocusForVirtualView stringCompanion = requestKeyboardFocusForVirtualView.INSTANCE;
        String format = String.format("%6s", Arrays.copyOf(new Object[]{formatted}, 1));
        getVisibleVirtualViews.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }
}
