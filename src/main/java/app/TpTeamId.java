/*
 * Wraps one int so instances compare, hash and print by that number alone.
 */
package app;

/** The "tPTeamId" value of app.UseThisTeamClicked, written from its call. */
public final class TpTeamId {
    private final int value;

    public TpTeamId(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the raw numbers; another type or null gives false.
        return other instanceof TpTeamId && this.value == ((TpTeamId) other).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
