/*
 * Maps a GraphQL enum of match sections to Java constants, each holding the exact string sent over
 * the wire. getRawValue gives that string back for output, and Companion.safeValueOf turns an
 * incoming string into a constant. It checks the constants in declaration order and falls back to
 * UNKNOWN__ when none matches. Each declared value round-trips through the rawValue field set once
 * per constant.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum MatchSection implements EnumValue {
    ONBOARDING("ONBOARDING"),

    FORYOU("FORYOU"),

    /**
     * Returned by safeValueOf for raw values that match no other constant.
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);

    private final String rawValue;

    MatchSection(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    /**
     * Safely returns a value of this enum for a given raw value.
     */
    public static final class Companion {
        private Companion() {
        }

        public final MatchSection safeValueOf(String rawValue) {
            // A null argument is rejected here with an exception rather than being mapped to
            // UNKNOWN__.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            MatchSection[] values = MatchSection.values();
            MatchSection result = null;
            MatchSection[] matchSectionArr = values;
            int length = matchSectionArr.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    MatchSection it = matchSectionArr[i];
                    // Comparison is exact and case-sensitive: "FORYOU" gives FORYOU, while
                    // "ForYou" or "" end the scan without a match.
                    if (Intrinsics.areEqual((Object) it.getRawValue(), (Object) rawValue)) {
                        result = it;
                        break;
                    } else {
                        i++;
                    }
                } else {
                    break;
                }
            }
            return result == null ? MatchSection.UNKNOWN__ : result;
        }

        public Companion(DefaultConstructorMarker event) {
            this();
        }
    }
}
