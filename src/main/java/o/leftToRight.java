package o;

import java.util.Objects;

/** The "sectionId" value of the LeagueCardClicked event (o.toFloat), written from the calls. */
public final class leftToRight {
    private final String value;

    public leftToRight(String value) {
        this.value = value;
    }

    public String values() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof leftToRight && Objects.equals(this.value, ((leftToRight) other).value);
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
