package o;
import kotlin.jvm.internal.Intrinsics;

public final class Oscillator {
    private final String value;

    public Oscillator(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Oscillator)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((Oscillator) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "_Description_String(value=" + this.value + ')';
    }
}
