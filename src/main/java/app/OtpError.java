/*
 * Immutable analytics event for a one-time-password error, carrying a required error message and
 * source plus an optional variant. toMap turns these into a payload named OTPError, and equals,
 * hashCode and toString cover the same three values.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import o.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

/** Analytics event sent when an OTP error occurs. */
public final class OtpError implements AnalyticsEvent {
    private final ErrorMessage errorMessage;
    private final Source source;
    private final Variant variant;

    /**
     * Only variant may be null; the other two are checked before anything is assigned.
     */
    public OtpError(ErrorMessage errorMessage, Source source, Variant variant) {
        Intrinsics.checkNotNullParameter(errorMessage, "_errorMessage");
        Intrinsics.checkNotNullParameter(source, "_source");
        this.errorMessage = errorMessage;
        this.source = source;
        this.variant = variant;
    }

    /** Builds the event payload; the variant is left out when null. */
    @Override
    public final Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        // Both the payload's event name and the toString prefix are OTPError, not the class name.
        map.put("eventName", "OTPError");
        map.put("errorMessage", this.errorMessage.getValue());
        map.put("source", this.source.getValue());
        if (this.variant != null) {
            map.put("variant", this.variant.getValue());
        }
        return map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpError)) {
            return false;
        }
        OtpError otpError = (OtpError) obj;
        if (Intrinsics.areEqual(this.errorMessage, otpError.errorMessage) && Intrinsics.areEqual(this.source, otpError.source) && Intrinsics.areEqual(this.variant, otpError.variant)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // When variant is null, this shifted sum is returned unchanged, which is the same as
        // adding 0; for hashes 1 and 2 it is (1*31+2)*31 = 1023.
        int hashCode = ((this.errorMessage.hashCode() * 31) + this.source.hashCode()) * 31;
        if (this.variant == null) {
            return hashCode;
        }
        return hashCode + this.variant.hashCode();
    }

    @Override
    public final String toString() {
        return "OTPError(_errorMessage=" + this.errorMessage + ", _source=" + this.source + ", _variant=" + this.variant + ')';
    }
}
