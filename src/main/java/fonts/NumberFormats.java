package fonts;

import java.text.NumberFormat;

/** A count as the profile shows it (fonts.ProfileMapper's contests count): digits grouped; other text as it is. */
final class NumberFormats {
    private NumberFormats() {
    }

    static String format(String count) {
        try {
            return NumberFormat.getIntegerInstance().format(Long.parseLong(count));
        } catch (NumberFormatException notANumber) {
            return count;
        }
    }
}
