package o;

import java.util.Objects;

/** The "contestId" value of the LeagueCardClicked event (o.toFloat), written from the calls. */
public final class getLength2D {
    private final String value;

    public getLength2D(String value) {
        this.value = value;
    }

    public String valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof getLength2D && Objects.equals(this.value, ((getLength2D) other).value);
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
