/*
 * Lists the LIVE and COMPLETED status values with UNKNOWN__ as the fallback for any other raw
 * string. A string parses through the static safeValueOf into the Companion lookup, and
 * getRawValue returns the string for each constant. Each raw value matches its constant's name.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;

public enum GlRsStatus implements EnumValue {

    LIVE("LIVE"),
    COMPLETED("COMPLETED"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);

    /** The Kotlin readers call it on the enum, as on a Kotlin enum's companion. */
    public static GlRsStatus safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }
    /**
     * Set once per constant and the only value the lookup compares.
     */
    private final String rawValue;

    GlRsStatus(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override // common.RawValueEnum
    public String getRawValue() {
        return this.rawValue;
    }
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the first constant whose raw value equals the input; "LIVE" gives LIVE, while an
         * unlisted status such as "UPCOMING" gives UNKNOWN__ rather than an exception. A null
         * input throws at the parameter check.
         */
        public final GlRsStatus safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            GlRsStatus[] values = GlRsStatus.values();
            int length = values.length;
            int i = 0;
            GlRsStatus match = null;
            while (true) {
                if (i >= length) {
                    break;
                }
                GlRsStatus candidate = values[i];
                if (!Intrinsics.areEqual((Object) candidate.getRawValue(), (Object) rawValue)) {
                    i++;
                } else {
                    match = candidate;
                    break;
                }
            }
            GlRsStatus glRsStatus = match;
            return glRsStatus == null ? GlRsStatus.UNKNOWN__ : glRsStatus;
        }
    }
}
