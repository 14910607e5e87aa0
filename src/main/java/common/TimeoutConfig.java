/*
 * Immutable pair of a call timeout and a logging flag that satisfies TimeoutSettings. Equality,
 * hash and string form all cover both fields.
 */
package common;

public final class TimeoutConfig implements TimeoutSettings {
    private final long callTimeout;
    private final boolean shouldEnableLogging;

    public TimeoutConfig(long callTimeout, boolean shouldEnableLogging) {
        this.callTimeout = callTimeout;
        this.shouldEnableLogging = shouldEnableLogging;
    }

    // Bit 2 of the mask means shouldEnableLogging takes its default
    public TimeoutConfig(long callTimeout, boolean shouldEnableLogging, int defaultsMask) {
        // Example: a mask of 2 or 3 forces the flag to false whatever was passed, while a mask of
        // 0 or 1 keeps the caller's value. No bit changes callTimeout.
        this(callTimeout, (defaultsMask & 2) != 0 ? false : shouldEnableLogging);
    }

    @Override
    public long getCallTimeout() {
        return this.callTimeout;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeoutConfig)) {
            return false;
        }
        TimeoutConfig other = (TimeoutConfig) obj;
        if (this.callTimeout != other.callTimeout) {
            return false;
        }
        if (this.shouldEnableLogging != other.shouldEnableLogging) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the timeout's hash with the flag as 1 or 0; for example, timeout 0 with logging on
        // gives 0 * 31 + 1 = 1.
        return (Long.hashCode(this.callTimeout) * 31) + (this.shouldEnableLogging ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TimeoutConfig(callTimeout=" + this.callTimeout + ", shouldEnableLogging=" + this.shouldEnableLogging + ')';
    }
}
