/*
 * Holds the behaviour values DYNAMIC and STATIC, each keyed by its upper-case raw string, plus
 * UNKNOWN__ for any string outside that list. The static safeValueOf forwards to the single
 * Companion instance, which does the lookup.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;

public enum Behaviour implements EnumValue {
    DYNAMIC("DYNAMIC"),
    STATIC("STATIC"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Built once through the marker constructor, whose argument is ignored.
     */
    public static final Companion Companion = new Companion(null);

    /** The Kotlin readers call it on the enum, as on a Kotlin enum's companion. */
    public static Behaviour safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }
    private final String rawValue;

    Behaviour(String rawValue) {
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
         * Returns the first constant whose raw value equals the input exactly, else UNKNOWN__; for
         * example "STATIC" gives STATIC while "Static" gives UNKNOWN__.
         */
        public final Behaviour safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Behaviour[] values = Behaviour.values();
            int length = values.length;
            int i = 0;
            Behaviour match = null;
            while (true) {
                if (i >= length) {
                    break;
                }
                Behaviour candidate = values[i];
                if (!Intrinsics.areEqual((Object) candidate.getRawValue(), (Object) rawValue)) {
                    i++;
                } else {
                    match = candidate;
                    break;
                }
            }
            Behaviour behaviour = match;
            // An unmatched input never yields null; callers get UNKNOWN__ instead.
            return behaviour == null ? Behaviour.UNKNOWN__ : behaviour;
        }
    }
}
