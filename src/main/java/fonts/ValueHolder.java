/*
 * Process-wide string held in a volatile static field, so other threads see updates; Kotlin's
 * checkNotNull rejects null.
 */
package fonts;
import kotlin.jvm.internal.Intrinsics;

public final class ValueHolder {
	public static final ValueHolder INSTANCE = new ValueHolder();
	private static volatile String value = "";

	private ValueHolder() {
	}

	public static void setValue(String s) {
		Intrinsics.checkNotNull(s, "<set-?>");
		value = s;
	}

	public static String getValue() {
		return value;
	}
}
