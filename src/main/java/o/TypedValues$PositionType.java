package o;

import java.util.Objects;

/** The "inviteCode" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class TypedValues$PositionType {
    private final String value;

    public TypedValues$PositionType(String value) {
        this.value = value;
    }

    public String valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypedValues$PositionType && Objects.equals(this.value, ((TypedValues$PositionType) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
