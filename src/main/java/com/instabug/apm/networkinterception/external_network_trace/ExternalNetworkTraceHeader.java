/*
 * An immutable value holding one external trace header: its key and value for the request, plus
 * the random trace id and timestamp used to build the value. Equality, hashing and the string form
 * all use these four fields, so two headers with the same data compare equal.
 */
package com.instabug.apm.networkinterception.external_network_trace;
import kotlin.jvm.internal.Intrinsics;


public final class ExternalNetworkTraceHeader {
    private final long traceId;
    private final long timestampMillis;
    private final String headerKey;
    private final String headerValue;

    public ExternalNetworkTraceHeader(long traceId, long timestampMillis, String headerKey, String headerValue) {
        // Null key or value strings are rejected here, which lets hashCode call their methods
        // without null checks.
        Intrinsics.checkNotNullParameter(headerKey, "headerKey");
        Intrinsics.checkNotNullParameter(headerValue, "headerValue");
        this.traceId = traceId;
        this.timestampMillis = timestampMillis;
        this.headerKey = headerKey;
        this.headerValue = headerValue;
    }

    public final String getHeaderKey() {
        return this.headerKey;
    }

    public final String getHeaderValue() {
        return this.headerValue;
    }

    public final long getTimestampMillis() {
        return this.timestampMillis;
    }

    public final long getTraceId() {
        return this.traceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExternalNetworkTraceHeader)) {
            return false;
        }
        ExternalNetworkTraceHeader externalNetworkTraceHeader = (ExternalNetworkTraceHeader) other;
        // Compares the numeric fields first and the strings second; all four must match.
        return this.traceId == externalNetworkTraceHeader.traceId && this.timestampMillis == externalNetworkTraceHeader.timestampMillis && Intrinsics.areEqual((Object) this.headerKey, (Object) externalNetworkTraceHeader.headerKey) && Intrinsics.areEqual((Object) this.headerValue, (Object) externalNetworkTraceHeader.headerValue);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain over the same four fields that equals compares, so
        // equal headers always produce equal hashes.
        return (((((Long.hashCode(this.traceId) * 31) + Long.hashCode(this.timestampMillis)) * 31) + this.headerKey.hashCode()) * 31) + this.headerValue.hashCode();
    }

    @Override
    public String toString() {
        return "ExternalNetworkTraceHeader(traceId=" + this.traceId + ", timestampMillis=" + this.timestampMillis + ", headerKey=" + this.headerKey + ", headerValue=" + this.headerValue + ')';
    }
}
