/*
 * Wraps one string fixed at construction; equality and hash follow it through Objects, so a null
 * referrer is accepted and two nulls compare equal.
 */
package app;

import java.util.Objects;

/** The "install_referrer" value that app.MetaInstallReferrerEvent sends. */
public final class InstallReferrer {
    private final String value;

    public InstallReferrer(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InstallReferrer && Objects.equals(this.value, ((InstallReferrer) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null referrer prints as "null".
        return String.valueOf(this.value);
    }
}
