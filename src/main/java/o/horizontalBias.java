package o;

/** The "sectionSequenceNumber" value of the LeagueCardClicked event (o.toFloat), written from the calls. */
public final class horizontalBias {
    private final int value;

    public horizontalBias(int value) {
        this.value = value;
    }

    public int Instrument() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof horizontalBias && this.value == ((horizontalBias) other).value;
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
