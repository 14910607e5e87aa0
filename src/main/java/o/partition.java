package o;

import java.util.Objects;

/** The "channel_custom_type" value of the LeagueCardClicked event (o.toFloat), written from the calls. */
public final class partition {
    private final String value;

    public partition(String value) {
        this.value = value;
    }

    public String values() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof partition && Objects.equals(this.value, ((partition) other).value);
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
