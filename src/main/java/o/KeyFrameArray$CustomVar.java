package o;

import java.util.Objects;

/** The "contestCategory" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class KeyFrameArray$CustomVar {
    private final String value;

    public KeyFrameArray$CustomVar(String value) {
        this.value = value;
    }

    public String $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyFrameArray$CustomVar && Objects.equals(this.value, ((KeyFrameArray$CustomVar) other).value);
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
