package o;

import java.util.Objects;

/** The "guruTeamType" value of app.UseThisTeamClicked, written from its call. */
public final class TypedValues$AttributesType$_CC {
    private final String value;

    public TypedValues$AttributesType$_CC(String value) {
        this.value = value;
    }

    public String values() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypedValues$AttributesType$_CC && Objects.equals(this.value, ((TypedValues$AttributesType$_CC) other).value);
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
