package o;

/** The "entryFee" value of the LeagueCardClicked event (o.toFloat), written from the calls. */
public final class makeSpline {
    private final double value;

    public makeSpline(double value) {
        this.value = value;
    }

    public double Instrument() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof makeSpline && Double.compare(this.value, ((makeSpline) other).value) == 0;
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
