/*
 * Classifies a bank as POPULAR or OTHERS, with UNKNOWN__ as the fallback, and each constant stores
 * its raw schema string. The static safeValueOf delegates to the Companion. The Companion returns
 * the first constant whose raw value equals the input, or UNKNOWN__ when none does.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum BankType {
    POPULAR("POPULAR"),
    OTHERS("OTHERS"),
    UNKNOWN__("UNKNOWN__");
    
    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    private BankType(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    public static BankType safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    public static final class Companion {

        private Companion() {
        }

        // Returns the first type whose raw value matches, or UNKNOWN__.
        public final BankType safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            BankType bankType = null;
            // Example: "OTHERS" matches the second constant and stops the loop. "Others" matches
            // nothing because equality is case-sensitive, so the result is UNKNOWN__.
            for (BankType candidate : BankType.values()) {
                if (Intrinsics.areEqual((Object) candidate.getRawValue(), (Object) rawValue)) {
                    bankType = candidate;
                    break;
                }
            }
            return bankType != null ? bankType : BankType.UNKNOWN__;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
