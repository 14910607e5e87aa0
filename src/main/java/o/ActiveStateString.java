/*
 * Immutable wrapper around a String that must not be null, which is checked at construction and
 * lets hashCode call value.hashCode directly. Two instances are equal when their strings are
 * equal, and toString shows the value inside a fixed label.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class ActiveStateString {

    private final String value;

    public ActiveStateString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "_Active_State_String_(value=" + ((Object) value) + ')';
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ActiveStateString)) return false;

        ActiveStateString others = (ActiveStateString) obj;
        if (!Intrinsics.areEqual((Object) value, (Object) others.value)) return false;
        return true;
    }
}
