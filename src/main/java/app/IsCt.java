/*
 * Holds one boolean, set once in the constructor; equals, hashCode and toString all derive from
 * it.
 */
package app;

/** The "is_ct" value that app.MetaInstallReferrerEvent sends. */
public final class IsCt {
    private final boolean value;

    public IsCt(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IsCt && this.value == ((IsCt) other).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Gives "true" or "false", the boolean's own text.
        return String.valueOf(this.value);
    }
}
