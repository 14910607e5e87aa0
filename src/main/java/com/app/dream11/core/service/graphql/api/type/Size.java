/*
 * Represents the GraphQL size enum, BIG or SMALL, with a fallback for values the client does not
 * know. The rawValue field, fixed per constant, feeds getRawValue for output.
 * Companion.safeValueOf compares the input with each constant's raw value in turn. A new
 * server-side size therefore reads as UNKNOWN__ until a constant is added here.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Size implements EnumValue {
    BIG("BIG"),

    SMALL("SMALL"),

    /**
     * Returned by safeValueOf for raw values that match no other constant.
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);

    private final String rawValue;

    Size(String rawValue) {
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

        public final Size safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Size[] values = Size.values();
            Size result = null;
            Size[] sizeArr = values;
            int length = sizeArr.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    Size it = sizeArr[i];
                    // Equality is case-sensitive, so "SMALL" matches SMALL at index 1 but "Small"
                    // matches nothing.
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
            // A null result means the loop ran past every constant, which turns unrecognised input
            // into UNKNOWN__.
            return result == null ? Size.UNKNOWN__ : result;
        }

        public Companion(DefaultConstructorMarker event) {
            this();
        }
    }
}
