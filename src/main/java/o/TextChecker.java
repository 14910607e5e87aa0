/*
 * Decides whether an okio Buffer likely holds text by decoding up to 16 UTF-8 code points from a
 * copy of its first 64 bytes and rejecting ISO control characters other than whitespace; the
 * original buffer is not consumed.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.io.EOFException;
import kotlin.ranges.RangesKt;
import okio.Buffer;

public final class TextChecker {

    public static final boolean isTextStream(Buffer buffer) {
        long size;
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        try {
            Buffer prefix = new Buffer();
            size = buffer.size();
            buffer.copyTo(prefix, 0L, RangesKt.coerceAtMost(size, 64L));
            // Looks at up to 16 code points of the first 64 bytes for control characters.
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    return true;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }
}
