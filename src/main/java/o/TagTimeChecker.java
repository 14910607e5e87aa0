/*
 * Validates that a tag and a time string are both non-null; check delegates to checkTagAndTime,
 * which throws on the first null argument.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class TagTimeChecker {
    public static final TagTimeChecker INSTANCE = new TagTimeChecker();

    private TagTimeChecker() {
    }

    public static void check(String tag, String time) {
        checkTagAndTime(tag, time);
    }

    public static void checkTagAndTime(String tag, String time) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(time, "time");
    }
}
