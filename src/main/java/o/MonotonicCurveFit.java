package o;

import java.util.Objects;

/** The "contestType" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class MonotonicCurveFit {
    private final String value;

    public MonotonicCurveFit(String value) {
        this.value = value;
    }

    public String $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MonotonicCurveFit && Objects.equals(this.value, ((MonotonicCurveFit) other).value);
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
