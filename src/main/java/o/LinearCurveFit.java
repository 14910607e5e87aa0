package o;

/** The "contestSize" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class LinearCurveFit {
    private final int value;

    public LinearCurveFit(int value) {
        this.value = value;
    }

    public int InstrumentAction() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LinearCurveFit && this.value == ((LinearCurveFit) other).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
