/*
 * Wraps one int slot number as an immutable value; equality compares the ints, the hash is the int
 * itself, and toString prints the bare number.
 */
package app;

/** The "slot" value of app.UseThisTeamClicked, written from its call. */
public final class Slot {
    private final int value;

    public Slot(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Slot && this.value == ((Slot) other).value;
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
