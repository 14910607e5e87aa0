/*
 * Enumerates the CREDIT and DEBIT order types plus the UNKNOWN__ fallback, each keeping its raw
 * string. Its Companion has only constructors, so this type offers no safeValueOf mapping to
 * UNKNOWN__.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum OrderTypeEnum {
    CREDIT("CREDIT"),
    DEBIT("DEBIT"),
    UNKNOWN__("UNKNOWN__");
    
    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    private OrderTypeEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
