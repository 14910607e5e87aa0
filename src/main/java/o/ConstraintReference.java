package o;

/** The "premiumFlag" value of app.UseThisTeamClicked, written from its call. */
public final class ConstraintReference {
    private final boolean value;

    public ConstraintReference(boolean value) {
        this.value = value;
    }

    public boolean valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConstraintReference && this.value == ((ConstraintReference) other).value;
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
