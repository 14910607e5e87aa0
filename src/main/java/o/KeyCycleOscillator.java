package o;

/** The "assistedYouToWin" value of app.UseThisTeamClicked, written from its call. */
public final class KeyCycleOscillator {
    private final int value;

    public KeyCycleOscillator(int value) {
        this.value = value;
    }

    public int Instrument() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyCycleOscillator && this.value == ((KeyCycleOscillator) other).value;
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
