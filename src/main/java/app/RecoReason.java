/*
 * Wraps one string, possibly null, fixed at construction; equality and hashing compare through
 * Objects, so two null reasons are equal.
 */
package app;

import java.util.Objects;

/** The "reco_reason" value of app.MessageCtaClicked, written from its call. */
public final class RecoReason {
    private final String value;

    public RecoReason(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RecoReason && Objects.equals(this.value, ((RecoReason) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null reason prints as "null" rather than failing.
        return String.valueOf(this.value);
    }
}
