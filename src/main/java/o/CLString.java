package o;

/** The "pickedByYou" value of app.UseThisTeamClicked, written from its call. */
public final class CLString {
    private final boolean value;

    public CLString(boolean value) {
        this.value = value;
    }

    public boolean $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CLString && this.value == ((CLString) other).value;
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
