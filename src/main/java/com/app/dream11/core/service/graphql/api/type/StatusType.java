/*
 * Models the GraphQL status type, whose wire strings are mixed case and differ from the constant
 * names. getRawValue returns the mixed-case string, and Companion.safeValueOf maps a received
 * string back by comparing raw values, not names. Unmatched input yields UNKNOWN__. Java's valueOf
 * works on names, so it would not accept these wire strings; safeValueOf is the lookup for them.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum StatusType implements EnumValue {
    /**
     * Raw value "BlockAndExit" is what the wire carries; the constant name BLOCKANDEXIT is used
     * only in Java.
     */
    BLOCKANDEXIT("BlockAndExit"),

    EXIT("Exit"),

    CONTINUE("Continue"),

    /**
     * Returned by safeValueOf for raw values that match no other constant.
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);

    private final String rawValue;

    StatusType(String rawValue) {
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

        public final StatusType safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            StatusType[] values = StatusType.values();
            StatusType result = null;
            StatusType[] statusTypeArr = values;
            int length = statusTypeArr.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    StatusType it = statusTypeArr[i];
                    // Matches on raw value exactly: "Exit" gives EXIT, but "EXIT" or "exit" reach
                    // no match and yield UNKNOWN__.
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
            return result == null ? StatusType.UNKNOWN__ : result;
        }

        public Companion(DefaultConstructorMarker event) {
            this();
        }
    }
}
