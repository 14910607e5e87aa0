/*
 * Converts a GraphQL screen enum to and from its wire string. Each constant stores its raw string,
 * which getRawValue returns. Companion.safeValueOf scans values() for the constant whose raw
 * string equals the input and otherwise gives UNKNOWN__. An unexpected server value therefore
 * becomes UNKNOWN__ rather than an error, and callers must handle that constant.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum ScreenEnum implements EnumValue {
    FEED("FEED"),

    /**
     * Returned by safeValueOf for raw values that match no other constant.
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);

    private final String rawValue;

    ScreenEnum(String rawValue) {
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

        public final ScreenEnum safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            ScreenEnum[] values = ScreenEnum.values();
            ScreenEnum result = null;
            ScreenEnum[] screenEnumArr = values;
            int length = screenEnumArr.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    ScreenEnum it = screenEnumArr[i];
                    // Only an exact match counts: "FEED" gives FEED, but "feed" falls through to
                    // UNKNOWN__; the input "UNKNOWN__" matches UNKNOWN__ in the scan itself.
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
            return result == null ? ScreenEnum.UNKNOWN__ : result;
        }

        /**
         * Only delegates to the private constructor; the static Companion field is built through
         * it with a null marker.
         */
        public Companion(DefaultConstructorMarker event) {
            this();
        }
    }
}
