/*
 * Immutable pair of an enabled flag and an availability code. checkNotNullParameter throws on a
 * null code, so getAvailability does not return null.
 */
package app;

import com.alralin.commons.AvailabilityCode;

import kotlin.jvm.internal.Intrinsics;

public final class AvailabilityState {

    private final AvailabilityCode availability;

    public AvailabilityState(boolean enabled, AvailabilityCode availability) {
        Intrinsics.checkNotNullParameter(availability, "availability");
        this.enabled = enabled;
        this.availability = availability;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    private final boolean enabled;

    public final AvailabilityCode getAvailability() {
        return this.availability;
    }
}
