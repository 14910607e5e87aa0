package o;

/** The "guruRating" value of app.UseThisTeamClicked, written from its call. */
public final class TimeCycleSplineSet$CustomVarSet {
    private final double value;

    public TimeCycleSplineSet$CustomVarSet(double value) {
        this.value = value;
    }

    public double $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TimeCycleSplineSet$CustomVarSet && Double.compare(this.value, ((TimeCycleSplineSet$CustomVarSet) other).value) == 0;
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
