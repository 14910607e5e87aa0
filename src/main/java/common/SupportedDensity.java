/*
 * Wraps a single int density value with value-based equality. Two wrappers of the same number are
 * equal and hash alike, since hashCode returns the value itself.
 */
package common;

public final class SupportedDensity {
    private final int value;

    public SupportedDensity(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SupportedDensity) && this.value == ((SupportedDensity) obj).value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_Device_Supported_Density_Int__(value=" + this.value + ')';
    }
}
