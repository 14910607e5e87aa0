/*
 * Wraps one boolean as an immutable typed value whose equality, hash and text all come straight
 * from that boolean, so new PickedByYou(true) prints as "true".
 */
package o;

/** The "pickedByYou" value of app.UseThisTeamClicked, written from its call. */
public final class PickedByYou {
    private final boolean value;

    public PickedByYou(boolean value) {
        this.value = value;
    }

    public boolean value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false before any cast.
        return other instanceof PickedByYou && this.value == ((PickedByYou) other).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
