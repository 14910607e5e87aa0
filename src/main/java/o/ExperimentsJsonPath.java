/*
 * Wraps a nullable path string as a value object whose equality and hash code follow the wrapped
 * string. A null path gives hash code 0, and toString returns the text "null" rather than
 * throwing.
 */
package o;

/** The "experimentsJsonPath" value that o.DrsExperimentCountEvent sends. */
public final class ExperimentsJsonPath {
    private final String value;

    public ExperimentsJsonPath(String value) {
        this.value = value;
    }

    public String getJsonPath() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ExperimentsJsonPath && java.util.Objects.equals(this.value, ((ExperimentsJsonPath) other).value);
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
