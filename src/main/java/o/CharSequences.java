package o;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence helpers as o.DecimalInputFilter calls them. */
public final class CharSequences {
    private CharSequences() {
    }

    public static CharSequence replaceRange(CharSequence text, int start, int end, CharSequence replacement) {
        return StringsKt.replaceRange(text, start, end, replacement);
    }

    /** indexOf with Kotlin's defaults: the bits of mask say which of startIndex (2) and ignoreCase (4) take theirs. */
    public static int indexOfDefault(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }
}
