package o;

import java.util.Objects;

/** The "contestPage" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class buildWave {
    private final String value;

    public buildWave(String value) {
        this.value = value;
    }

    public String values() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof buildWave && Objects.equals(this.value, ((buildWave) other).value);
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
