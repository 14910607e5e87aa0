package o;

/** The "network_count" value of the LeagueCardClicked event (o.toFloat), written from the calls. */
public final class notStarted {
    private final int value;

    public notStarted(int value) {
        this.value = value;
    }

    public int InstrumentAction() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof notStarted && this.value == ((notStarted) other).value;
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
