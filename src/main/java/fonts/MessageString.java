/*
 * Value wrapper around a non-null string whose equality and hash code follow the string, so two
 * wrappers holding equal text are interchangeable as map or set keys.
 */
package fonts;
import kotlin.jvm.internal.Intrinsics;

public final class MessageString {
    private final String value;

    public MessageString(String value) {
        // Rejecting null here is what lets hashCode call value.hashCode without a check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageString)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((MessageString) obj).value)) {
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
        return "_Message_String(value=" + this.value + ')';
    }
}
