package o;

/** The "has_network" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class TypedValues$AttributesType {
    private final boolean value;

    public TypedValues$AttributesType(boolean value) {
        this.value = value;
    }

    public boolean valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypedValues$AttributesType && this.value == ((TypedValues$AttributesType) other).value;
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
