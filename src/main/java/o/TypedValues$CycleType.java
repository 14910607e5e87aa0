package o;

/** The "inBundle" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class TypedValues$CycleType {
    private final boolean value;

    public TypedValues$CycleType(boolean value) {
        this.value = value;
    }

    public boolean values() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypedValues$CycleType && this.value == ((TypedValues$CycleType) other).value;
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
