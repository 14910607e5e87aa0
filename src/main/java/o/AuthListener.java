package o;

import java.util.Objects;

/** The "source" value of o.GroupAdminChangedEvent and o.GroupAdminFlowErrorEvent, written from their calls. */
public final class AuthListener {
    private final String value;

    public AuthListener(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AuthListener && Objects.equals(this.value, ((AuthListener) other).value);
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
