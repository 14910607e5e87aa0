package o;

import java.util.Objects;

/** The "guruId" value of app.UseThisTeamClicked, written from its call. */
public final class TimeCycleSplineSet$Sort {
    private final String value;

    public TimeCycleSplineSet$Sort(String value) {
        this.value = value;
    }

    public String InstrumentAction() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TimeCycleSplineSet$Sort && Objects.equals(this.value, ((TimeCycleSplineSet$Sort) other).value);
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
