/*
 * Wraps a nullable Integer count as a value object. Equality and hash code follow the wrapped
 * value, so two wrappers holding null are equal, and toString prints "null" for it.
 */
package o;

/** The "experimentsCount" value that o.DrsExperimentCountEvent sends. */
public final class ExperimentsCount {
    private final Integer value;

    public ExperimentsCount(Integer value) {
        this.value = value;
    }

    public Integer getCount() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ExperimentsCount && java.util.Objects.equals(this.value, ((ExperimentsCount) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
