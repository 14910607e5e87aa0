package o;

/** The "favouritedBy" value of app.UseThisTeamClicked, written from its call. */
public final class StopEngine {
    private final int value;

    public StopEngine(int value) {
        this.value = value;
    }

    public int $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StopEngine && this.value == ((StopEngine) other).value;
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
