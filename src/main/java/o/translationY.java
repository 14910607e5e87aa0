package o;

/** The "tourId" value of the LeagueCardClicked event (o.toFloat), written from the calls. */
public final class translationY {
    private final int value;

    public translationY(int value) {
        this.value = value;
    }

    public int InstrumentAction() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof translationY && this.value == ((translationY) other).value;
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
