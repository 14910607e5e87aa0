package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

/**
 * Raw values here equal the constant names, so getRawValue gives the same string as name().
 */
public enum RankChange implements EnumValue {
    INC("INC"),

    DEC("DEC"),

    NONE("NONE"),

    /**
     * Returned by safeValueOf for raw values that match no other constant.
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);

    /** The Kotlin readers call it on the enum, as on a Kotlin enum's companion. */
    public static RankChange safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    private final String rawValue;

    RankChange(String rawValue) {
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

        public final RankChange safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            // values() returns a new array on every call, so each lookup allocates one copy of the
            // constants.
            RankChange[] values = RankChange.values();
            RankChange result = null;
            RankChange[] rankChangeArr = values;
            int length = rankChangeArr.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    RankChange it = rankChangeArr[i];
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
            // Input that matches none of INC, DEC or NONE falls back to UNKNOWN__ instead of null.
            return result == null ? RankChange.UNKNOWN__ : result;
        }

        /**
         * The event argument is never read.
         */
        public Companion(DefaultConstructorMarker event) {
            this();
        }
    }
}
