package o;

/** The "assistedYouToWin" value of app.UseThisTeamClicked, written from its call. */
public final class AssistedYouToWin {
    private final int value;

    public AssistedYouToWin(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AssistedYouToWin && this.value == ((AssistedYouToWin) other).value;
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
