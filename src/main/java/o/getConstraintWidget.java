package o;

/** The "roundId" value of the LeagueCardClicked event (o.toFloat), written from the calls. */
public final class getConstraintWidget {
    private final int value;

    public getConstraintWidget(int value) {
        this.value = value;
    }

    public int values() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof getConstraintWidget && this.value == ((getConstraintWidget) other).value;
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
