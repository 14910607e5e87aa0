package o;

/** The "prizeAmount" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class addCustomColor {
    private final double value;

    public addCustomColor(double value) {
        this.value = value;
    }

    public double InstrumentAction() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof addCustomColor && Double.compare(this.value, ((addCustomColor) other).value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
