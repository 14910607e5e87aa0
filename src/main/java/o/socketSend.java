package o;

/** The "isConfirmed" value of the LeagueCardClicked event (o.toFloat), written from the calls. */
public final class socketSend {
    private final boolean value;

    public socketSend(boolean value) {
        this.value = value;
    }

    public boolean values() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof socketSend && this.value == ((socketSend) other).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
