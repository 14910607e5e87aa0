package o;

import java.util.Objects;

/** The "url" value of app.UrlClicked, written from its call. */
public final class ConstraintReference$IncorrectConstraintException {
    private final String value;

    public ConstraintReference$IncorrectConstraintException(String value) {
        this.value = value;
    }

    public String values() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConstraintReference$IncorrectConstraintException && Objects.equals(this.value, ((ConstraintReference$IncorrectConstraintException) other).value);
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
