package o;

import java.util.Objects;

/** The "appVersion" value that o.AppCreatedEvent/o.AppLaunchedEvent sends. */
public final class AppVersion {
    private final String value;

    public AppVersion(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AppVersion && Objects.equals(this.value, ((AppVersion) other).value);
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
