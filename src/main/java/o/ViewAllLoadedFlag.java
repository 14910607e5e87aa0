/*
 * Holds one immutable boolean and derives equality, hash code and text from it alone, so two flags
 * wrapping the same boolean work as the same map key and print as true or false.
 */
package o;

/** The "viewAllLoaded" value of o.GLBandLoaded, written from its call. */
public final class ViewAllLoadedFlag {
    private final boolean value;

    public ViewAllLoadedFlag(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ViewAllLoadedFlag && this.value == ((ViewAllLoadedFlag) other).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
