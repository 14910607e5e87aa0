/*
 * Builds HTTP Range request headers and reads lengths from Content-Length and Content-Range
 * response values, using -1 throughout for an unknown or unbounded length.
 */
package fonts;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RangeHeaders {
    private static final Pattern RANGE_PATTERN = Pattern.compile("bytes (\\d+)-(\\d+)/(?:\\d+|\\*)");
    private static final Pattern TOTAL_PATTERN = Pattern.compile("bytes (?:(?:\\d+-\\d+)|\\*)/(\\d+)");

    public static String buildRangeHeader(long position, long length) {
        // Position 0 with unbounded length asks for the whole resource, so no header is needed.
        if (position == 0 && length == -1) {
            return null;
        }
        StringBuilder sb = new StringBuilder("bytes=");
        sb.append(position);
        sb.append("-");
        if (length != -1) {
            // The end is inclusive: position 100 and length 50 give "bytes=100-149"; an unbounded
            // length leaves the end open, as "bytes=100-".
            sb.append((position + length) - 1);
        }
        return sb.toString();
    }

    public static long parseTotalLength(String contentRange) {
        if (TextUtils.isEmpty(contentRange)) {
            return -1;
        }
        Matcher matcher = TOTAL_PATTERN.matcher(contentRange);
        if (matcher.matches()) {
            return Long.parseLong(Asserts.checkNotNull(matcher.group(1)));
        }
        return -1;
    }

    // Prefers the larger of the Content-Length value and the length implied by the Content-Range header.
    public static long resolveContentLength(String contentLength, String contentRange) {
        long length;
        if (!TextUtils.isEmpty(contentLength)) {
            try {
                length = Long.parseLong(contentLength);
            } catch (NumberFormatException e) {
                ContentLengthLog.warnUnparsableLength();
                length = -1;
            }
        } else {
            length = -1;
        }
        if (!TextUtils.isEmpty(contentRange)) {
            Matcher matcher = RANGE_PATTERN.matcher(contentRange);
            try {
                if (matcher.matches()) {
                    // Inclusive range: "bytes 100-199/1000" gives 199 - 100 + 1 = 100.
                    long rangeLength = (Long.parseLong(Asserts.checkNotNull(matcher.group(2))) - Long.parseLong(Asserts.checkNotNull(matcher.group(1)))) + 1;
                    if (length < 0) {
                        length = rangeLength;
                    } else if (length != rangeLength) {
                        ContentLengthLog.warnInconsistentLength();
                        // Example: Content-Length 80 with that range logs a warning and yields
                        // 100.
                        length = Math.max(length, rangeLength);
                    }
                }
            } catch (NumberFormatException e) {
                // Range numbers too large for a long are logged, and the Content-Length result
                // stands.
                ContentLengthLog.warnUnparsableLength();
            }
        }
        return length;
    }
}
