/*
 * Maps asset kinds to the lowercase strings the GraphQL schema uses, and turns a received string
 * back into a constant through the Companion's lookup, which falls back to UNKNOWN__ when nothing
 * matches.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;

public enum AssetType implements EnumValue {
    IMAGE("image"),
    GIF("gif"),
    VIDEO("video"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    AssetType(String rawValue) {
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
         * Scans the constants in declaration order and returns the first whose raw value equals
         * the input exactly, so the comparison is case-sensitive: "gif" gives GIF but "GIF" gives
         * UNKNOWN__.
         */
        public final AssetType safeValueOf(String rawValue) {
            // A null input throws here, before any scan starts.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            AssetType[] values = AssetType.values();
            int length = values.length;
            int i = 0;
            AssetType match = null;
            while (true) {
                if (i >= length) {
                    break;
                }
                AssetType candidate = values[i];
                if (!Intrinsics.areEqual((Object) candidate.getRawValue(), (Object) rawValue)) {
                    i++;
                } else {
                    match = candidate;
                    break;
                }
            }
            AssetType assetType = match;
            return assetType == null ? AssetType.UNKNOWN__ : assetType;
        }
    }
}
