/*
 * Immutable pairing of a non-null name with a boolean flag, compared and hashed on both parts.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class GateKeeper {
    private final String name;
    private final boolean value;

    public GateKeeper(String name, boolean value) {
        // Rejects a null name up front, so equals and hashCode can use it without null checks.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object p1) {
        if (this == p1) return true;
        if (!(p1 instanceof GateKeeper)) return false;
        GateKeeper other = (GateKeeper) p1;
        if (!Intrinsics.areEqual(this.name, other.name)) return false;
        if (this.value != other.value) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int h = this.name.hashCode();
        // Folds the flag in as 1 or 0. For example, a name hashing to 7 with value true gives 7 *
        // 31 + 1 = 218.
        return h * 31 + (this.value ? 1 : 0);
    }

    @Override
    public String toString() {
        return "GateKeeper(name=" + this.name + ", value=" + this.value + ')';
    }
}
