package o;

/** The "guruSortingRank" value of app.UseThisTeamClicked, written from its call. */
public final class TimeCycleSplineSet$CustomSet {
    private final int value;

    public TimeCycleSplineSet$CustomSet(int value) {
        this.value = value;
    }

    public int InstrumentAction() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TimeCycleSplineSet$CustomSet && this.value == ((TimeCycleSplineSet$CustomSet) other).value;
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
