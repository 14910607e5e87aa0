package com.sendbird.android.message;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import support.Checks;
import support.ConstructorMarker;

/**
 * A rating is one of two shared singletons, Good and Bad, each carrying the string it is stored
 * and sent as.
 */
public abstract class FeedbackRating {
    public static final FeedbackRating.Companion Companion = new FeedbackRating.Companion((ConstructorMarker) null);

    private FeedbackRating() {
    }

    public FeedbackRating(ConstructorMarker marker) {
        this();
    }

    @NotNull
    public abstract String getValue$sendbird_release();

    public static final class Companion {
        private Companion() {
        }

        @Nullable
        public final FeedbackRating from$sendbird_release(@NotNull String value) {
            Checks.checkNotNullParameter(value, "value");
            // Only the exact strings of Good or Bad map to a rating. Any other value returns null,
            // so callers must handle a missing rating.
            return Checks.areEqual((Object) value, (Object) Good.INSTANCE.getValue$sendbird_release()) ? (FeedbackRating) Good.INSTANCE :
                    Checks.areEqual((Object) value, (Object) Bad.INSTANCE.getValue$sendbird_release()) ? (FeedbackRating) Bad.INSTANCE : null;
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    /**
     * Good and Bad each keep a single INSTANCE, so two ratings of the same kind are the same
     * object.
     */
    public static final  class Good extends FeedbackRating {
        @NotNull
        private static final String value = "good";
        @NotNull
        public static final FeedbackRating.Good INSTANCE = new FeedbackRating.Good();

        private Good() {
            super((ConstructorMarker) null);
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
            super((ConstructorMarker) null);
        }

        @Override
        @NotNull
        public String getValue$sendbird_release() {
            return value;
        }
    }
}
