/*
 * An immutable holder of one long whose equality, hash and string form depend on that value alone,
 * so two instances holding the same number act as the same map key.
 */
package o;

public final class CurrentSizeLong {
    private final long value;

    public CurrentSizeLong(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentSizeLong)) {
            return false;
        }
        CurrentSizeLong currentSizeLong = (CurrentSizeLong) obj;
        return this.value == currentSizeLong.value;
    }

    @Override
    public int hashCode() {
        // Long.hashCode mixes the upper and lower 32 bits, which keeps it consistent with equals.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Current_Size_Long_(value=" + this.value + ')';
    }
}
