package o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a position string value.
 */
public final class PositionString {

    private final String value;


    /**
     * Rejects null, so value is never null and hashCode can call it directly.
     */
    public PositionString(String it) {
        Intrinsics.checkNotNullParameter(it, "value");
        this.value = it;
    }

    public final String getValue() {
        return this.value;
    }


    /**
     * [equals] just compares the [value] of both positions.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PositionString)) {
            return false;
        }
        PositionString that = (PositionString)other;
        // Equality depends only on value, which matches hashCode.
        if (!(Intrinsics.areEqual((Object)this.value, (Object)that.value))) {
            return false;
        }
        return true;
    }


    /**
     * [hashCode] is the hash code of [value].
     */
    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Position_String(value=" + this.value + ')';
    }
}
