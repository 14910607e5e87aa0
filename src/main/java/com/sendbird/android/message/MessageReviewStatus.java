/*
 * Lists message review states with their payload strings, and resolves strings to them
 * case-insensitively.
 */
package com.sendbird.android.message;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum MessageReviewStatus {
    IN_REVIEW("InReview"),
    APPROVED("Approved");

    public static final MessageReviewStatus.Companion Companion = new MessageReviewStatus.Companion((DefaultConstructorMarker) null);
    @NotNull
    private final String value;

    private MessageReviewStatus(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the first constant whose value matches while ignoring case, so "inreview" gives
         * IN_REVIEW. Unmatched input gives null, which MessageReviewInfo turns into IN_REVIEW.
         */
        @Nullable
        public final MessageReviewStatus from$sendbird_release(@NotNull String value) {
            MessageReviewStatus[] status = MessageReviewStatus.values();
            int index = 0;
            for (; index < status.length; ++index) {
                if (StringsKt.equals(status[index].getValue(), value, true)) {
                    return status[index];
                }
            }
            return null;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
