/*
 * Wraps a Boolean that may be null as a value, with equality and hash following it and a toString
 * of "true", "false" or "null".
 */
package o;

/** The "isApiPathServedFromCodePush" value that o.DrsExperimentCountEvent sends. */
public final class CodePushPathFlag {
    private final Boolean value;

    public CodePushPathFlag(Boolean value) {
        this.value = value;
    }

    public Boolean isApiPathServedFromCodePush() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Two wrappers of null compare equal, and since instanceof fails for null, equals(null) is
        // false.
        return other instanceof CodePushPathFlag && java.util.Objects.equals(this.value, ((CodePushPathFlag) other).value);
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
