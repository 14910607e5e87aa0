/*
 * Enumerates one provider constant plus the UNKNOWN__ fallback, each with its raw string. Its
 * Companion holds only constructors, so unlike the lookup enums here it offers no
 * string-to-constant mapping with a fallback.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum BNPL {
    LAZYPAY("LAZYPAY"),
    UNKNOWN__("UNKNOWN__");
    
    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    private BNPL(String rawValue) {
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
