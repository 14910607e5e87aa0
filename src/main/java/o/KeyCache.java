package o;

import java.util.Objects;

/** The "behaviour" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class KeyCache {
    private final String value;

    public KeyCache(String value) {
        this.value = value;
    }

    public String InstrumentAction() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyCache && Objects.equals(this.value, ((KeyCache) other).value);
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
