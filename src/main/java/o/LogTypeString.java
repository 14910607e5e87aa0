/*
 * Wraps a non-null String with value equality: equals compares the wrapped strings and hashCode is
 * the string's hash, so two instances wrapping "x" are equal and hash alike; the constructor
 * throws on null.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class LogTypeString {
    private final String value;

    public LogTypeString(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LogTypeString) && Intrinsics.areEqual(this.value, ((LogTypeString) obj).value);
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Log_Type_String_(value=" + this.value + ')';
    }
}
