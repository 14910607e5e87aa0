/*
 * Lists the contest categories PAID and FREE, with UNKNOWN__ catching any other raw string.
 * Parsing goes from the static safeValueOf through the shared Companion, and getRawValue gives
 * back the exact string for each constant.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;

public enum ContestCategory implements EnumValue {
    PAID("PAID"),
    FREE("FREE"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);

    /** The Kotlin readers call it on the enum, as on a Kotlin enum's companion. */
    public static ContestCategory safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }
    private final String rawValue;

    ContestCategory(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override // common.RawValueEnum
    public String getRawValue() {
        return this.rawValue;
    }
    public static final class Companion {
        private Companion() {
        }

        /**
         * This overload lets the enum's static field build the Companion despite the private
         * no-argument constructor; the marker is unused.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Walks values() in declaration order and stops at the first exact match; "FREE" stops on
         * the second constant, while "Free" runs past all three and returns UNKNOWN__.
         */
        public final ContestCategory safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            ContestCategory[] values = ContestCategory.values();
            int length = values.length;
            int i = 0;
            ContestCategory match = null;
            while (true) {
                if (i >= length) {
                    break;
                }
                ContestCategory candidate = values[i];
                if (!Intrinsics.areEqual((Object) candidate.getRawValue(), (Object) rawValue)) {
                    i++;
                } else {
                    match = candidate;
                    break;
                }
            }
            ContestCategory contestCategory = match;
            return contestCategory == null ? ContestCategory.UNKNOWN__ : contestCategory;
        }
    }
}
