/*
 * Immutable wrapper around a non-null String. The constructor rejects null through Kotlin's
 * Intrinsics check, equality and hash follow the wrapped value, and toString embeds it, so two ids
 * built from "a" are equal.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class ReactionId {
    private final String value;

    public ReactionId(String str) {
        Intrinsics.checkNotNull(str, "value");
        this.value = str;
    }

    public final String value() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((ReactionId) obj).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Reaction_Id_String_(value=" + this.value + ')';
    }
}
