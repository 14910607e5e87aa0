/*
 * Wraps one string, and compares, hashes and prints by its contents.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class FormatExpertString {
    private String value;

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormatExpertString)) {
            return false;
        }
        FormatExpertString formatExpertString = (FormatExpertString) other;
        // Intrinsics.areEqual compares the two strings by content and treats two nulls as equal.
        return Intrinsics.areEqual((Object) this.value, (Object) formatExpertString.value);
    }

    @Override
    public final int hashCode() {
        // Equal strings give equal hashes, which keeps hashCode consistent with equals.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "_Format_Expert_String_(value=" + this.value + ')';
    }
}
