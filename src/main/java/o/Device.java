/*
 * Wraps one object as a value type: equality, hash and text all follow the wrapped info, and a
 * null info is allowed.
 */
package o;

import java.util.Objects;

/** The device that o.AppCreatedEvent and o.AppLaunchedEvent send as "device": its info. */
public final class Device {
    private final Object info;

    public Device(Object info) {
        this.info = info;
    }

    public Object getInfo() {
        return this.info;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        return other instanceof Device && Objects.equals(this.info, ((Device) other).info);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.info);
    }

    @Override
    public String toString() {
        return String.valueOf(this.info);
    }
}
