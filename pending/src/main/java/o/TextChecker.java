package o;

import java.io.EOFException;

public final class TextChecker {

    public static final boolean isTextStream(DataBuffer buffer) {
        long size;
        NullChecks.checkParameterNotNull(buffer, "<this>");
        try {
            DataBuffer prefix = new DataBuffer();
            size = buffer.size();
            // Only the copy is read, so the caller's buffer is left unconsumed.
            buffer.copyTo(prefix, 0L, Ranges.coerceAtMost(size, 64L));
            // Looks at up to 16 code points of the first 64 bytes for control characters.
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    // Fewer than 16 code points with no control characters still counts as text.
                    // An empty buffer does too.
                    return true;
                }
                int codePoint = prefix.readCodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            // Running out of bytes inside a code point ends up here and counts as not text.
            return false;
        }
    }
}
