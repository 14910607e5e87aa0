/*
 * Models a closed pair of feedback ratings, Good and Bad, each a singleton carrying the string
 * used in payloads. Companion.from maps a string back to the matching singleton and returns null
 * for anything else. Because each rating has a single instance, ratings can be compared by
 * identity.
 */
package com.sendbird.android.message;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FeedbackRating {
    public static final FeedbackRating.Companion Companion = new FeedbackRating.Companion((DefaultConstructorMarker) null);

    private FeedbackRating() {
    }

    public FeedbackRating(DefaultConstructorMarker marker) {
        this();
    }

    @NotNull
    public abstract String getValue$sendbird_release();

    public static final class Companion {
        private Companion() {
        }

        @Nullable
        public final FeedbackRating from$sendbird_release(@NotNull String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            // Comparison is exact and case-sensitive. "good" gives Good, but "Good" or "GOOD"
            // gives null, unlike the case-insensitive lookups in the enum companions.
            // Intrinsics.areEqual is null-safe.
            return Intrinsics.areEqual((Object) value, (Object) Good.INSTANCE.getValue$sendbird_release()) ? (FeedbackRating) Good.INSTANCE :
                    Intrinsics.areEqual((Object) value, (Object) Bad.INSTANCE.getValue$sendbird_release()) ? (FeedbackRating) Bad.INSTANCE : null;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final  class Good extends FeedbackRating {
        @NotNull
        private static final String value = "good";
        @NotNull
        public static final FeedbackRating.Good INSTANCE = new FeedbackRating.Good();

        private Good() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        @NotNull
        public String getValue$sendbird_release() {
            return value;
        }
    }

    public static final  class Bad extends FeedbackRating {
        @NotNull
        private static final String value = "bad";
        @NotNull
        public static final FeedbackRating.Bad INSTANCE = new FeedbackRating.Bad();

        private Bad() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        @NotNull
        public String getValue$sendbird_release() {
            return value;
        }
    }
}
