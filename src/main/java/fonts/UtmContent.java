/*
 * Wraps one string, which Kotlin's parameter check rejects if null, and gives the wrapper value
 * equality: two instances are equal, and hash alike, exactly when their strings are equal.
 */
package fonts;
import kotlin.jvm.internal.Intrinsics;

public final class UtmContent {
    private final String value;

    public UtmContent(String str) {
        Intrinsics.checkNotNullParameter((Object) str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UtmContent)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((UtmContent) obj).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // The label is fixed text; only the wrapped value varies.
        return "_Visit_utm_content_String(value=" + this.value + ')';
    }
}
