/*
 * Enumerates account statuses, each carrying its raw schema string. The static safeValueOf
 * forwards to the single Companion instance. The Companion scans the constants in declaration
 * order and maps any unmatched string to UNKNOWN__ instead of throwing as Enum.valueOf would.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum AlraLinAccountStatus {
    INITIATED("INITIATED"),
    ACTIVE("ACTIVE"),
    DEACTIVATED("DEACTIVATED"),
    PENDING("PENDING"),
    UNKNOWN__("UNKNOWN__");
    
    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    private AlraLinAccountStatus(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    public static AlraLinAccountStatus safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    public static final class Companion {
        private Companion() {
        }

        // Returns the first status whose raw value matches, or UNKNOWN__.
        public final AlraLinAccountStatus safeValueOf(String rawValue) {
            // A null rawValue throws here, before any scan, rather than falling back to UNKNOWN__.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            AlraLinAccountStatus alraLinAccountStatus = null;
            // The comparison is exact and case-sensitive. Example: "ACTIVE" matches on the second
            // iteration and breaks. "active" matches nothing, so the method returns UNKNOWN__.
            // "UNKNOWN__" itself matches the last constant.
            for (AlraLinAccountStatus candidate : AlraLinAccountStatus.values()) {
                if (Intrinsics.areEqual((Object) candidate.getRawValue(), (Object) rawValue)) {
                    alraLinAccountStatus = candidate;
                    break;
                }
            }
            return alraLinAccountStatus != null ? alraLinAccountStatus : AlraLinAccountStatus.UNKNOWN__;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
