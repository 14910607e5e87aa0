package o;

import java.util.Objects;

/** The "network_label" value of the LeagueCardClicked event (o.toFloat), written from the calls. */
public final class isInt {
    private final String value;

    public isInt(String value) {
        this.value = value;
    }

    public String valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof isInt && Objects.equals(this.value, ((isInt) other).value);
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
