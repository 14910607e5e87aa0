/*
 * Pairs each GraphQL search tag with the exact string the API uses for it. getRawValue returns the
 * stored string for sending. Companion.safeValueOf reads one back by a linear scan over the
 * constants, returning the first whose raw string equals the input. Strings not declared here map
 * to UNKNOWN__ instead of failing. Every constant's raw string matches its name, so lookup by raw
 * value and by name agree.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum SearchTag implements EnumValue {
    GIF("GIF"),

    /**
     * Returned by safeValueOf for raw values that match no other constant.
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);

    private final String rawValue;

    SearchTag(String rawValue) {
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

        public final SearchTag safeValueOf(String rawValue) {
            // Throws on null, so a missing field must be handled before this call.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            SearchTag[] values = SearchTag.values();
            SearchTag result = null;
            SearchTag[] searchTagArr = values;
            int length = searchTagArr.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    SearchTag it = searchTagArr[i];
                    // For example "GIF" stops the loop at index 0, while "gif" runs to the end
                    // with result still null.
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
            return result == null ? SearchTag.UNKNOWN__ : result;
        }

        public Companion(DefaultConstructorMarker event) {
            this();
        }
    }
}
