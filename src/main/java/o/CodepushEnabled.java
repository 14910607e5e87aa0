/*
 * Holds a nullable Boolean as a value whose equality, hash and text follow the Boolean.
 */
package o;

/** The "isCodepushEnabled" value that o.DrsExperimentCountEvent sends. */
public final class CodepushEnabled {
    private final Boolean value;

    public CodepushEnabled(Boolean value) {
        this.value = value;
    }

    public Boolean isEnabled() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // The comparison is null-safe: wrappers of null are equal to each other, and a null
        // argument fails the instanceof test.
        return other instanceof CodepushEnabled && java.util.Objects.equals(this.value, ((CodepushEnabled) other).value);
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
