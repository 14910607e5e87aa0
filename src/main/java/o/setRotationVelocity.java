package o;

/** The "isMultiEntry" value of the LeagueCardClicked event (o.toFloat), written from the calls. */
public final class setRotationVelocity {
    private final boolean value;

    public setRotationVelocity(boolean value) {
        this.value = value;
    }

    public boolean $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof setRotationVelocity && this.value == ((setRotationVelocity) other).value;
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
