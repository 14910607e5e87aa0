package com.app.dream11.core.service.graphql.api.type;

import common.Checks;
import common.ConstructorMarker;
import common.RawValueEnum;

/**
 * Strings other than "PAID" and "FREE" decode to UNKNOWN__, so callers must handle it as a third
 * case.
 */
public enum ContestCategory implements RawValueEnum {
    PAID("PAID"),
    FREE("FREE"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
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

        public Companion(ConstructorMarker marker) {
            this();
        }

        public final ContestCategory safeValueOf(String rawValue) {
            Checks.checkParameterNotNull(rawValue, "rawValue");
            ContestCategory[] values = ContestCategory.values();
            int length = values.length;
            int i = 0;
            ContestCategory match = null;
            while (true) {
                if (i >= length) {
                    break;
                }
                ContestCategory candidate = values[i];
                // Comparison uses exact string equality, so "paid" or a padded " PAID" does not
                // match.
                if (!Checks.objectsEqual((Object) candidate.getRawValue(), (Object) rawValue)) {
                    i++;
                } else {
                    match = candidate;
                    break;
                }
            }
            ContestCategory contestCategory = match;
            // Falling off the loop leaves match null, which becomes UNKNOWN__.
            return contestCategory == null ? ContestCategory.UNKNOWN__ : contestCategory;
        }
    }
}
