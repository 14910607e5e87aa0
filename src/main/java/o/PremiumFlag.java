/*
 * Immutable boolean wrapper that is compared, hashed and printed by its one value.
 */
package o;

/** The "premiumFlag" value of app.UseThisTeamClicked, written from its call. */
public final class PremiumFlag {
    private final boolean value;

    public PremiumFlag(boolean value) {
        this.value = value;
    }

    public boolean value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails the instanceof test and gives false.
        return other instanceof PremiumFlag && this.value == ((PremiumFlag) other).value;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
