/*
 * Immutable holder for one non-null string whose equality and hash code depend on that string
 * alone, so two instances with equal text compare equal and can share a hash key.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayString {
    private final String value;

    public DisplayString(String value) {
        // Rejects null at construction, which is what lets hashCode call value.hashCode() with no
        // null check.
        Intrinsics.checkNotNullParameter(value, "value");

        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisplayString)) {
            return false;
        }

        DisplayString _display_string = (DisplayString) o;

        if (!Intrinsics.areEqual((Object) this.value, (Object) _display_string.value)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder().append("_Display_String(value=").append(this.value).append(")").toString();
    }
}
