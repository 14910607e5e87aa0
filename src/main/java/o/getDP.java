package o;

/** The "currentSize" value of the LeagueCardClicked event (o.toFloat), written from the calls. */
public final class getDP {
    private final int value;

    public getDP(int value) {
        this.value = value;
    }

    public int $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof getDP && this.value == ((getDP) other).value;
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
