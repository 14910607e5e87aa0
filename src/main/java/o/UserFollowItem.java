/*
 * Row model for a user in a follow list. It holds display text, the follow/unfollow input and the
 * action handler, plus tracking fields for source, event name and load instance. It also tracks
 * one-shot consumption and attempt-based labels. consume gates a one-time action per item, and the
 * title and retry label are looked up for the next attempt number unless the item is disabled. The
 * profile picture is held twice: as a plain string and as an observable field for data binding.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.core.service.graphql.api.type.UserType;

public final class UserFollowItem {
    /**
     * The only mutable field; once set by consume, it stays set for the life of the item.
     */
    private boolean consumed;
    private final int index;
    private final String profilePic;
    private final UserType userType;
    private final String displayName;
    private final String teamName;
    private final String caption;
    private final String subtitle;
    private final FollowActionHandler mHandler;
    private final FollowUnfollowInput followUnFollowInputData;
    private final String itemId;
    private final String loadInstanceId;
    private final String source;
    private final String eventName;
    private final boolean disabled;
    private final int attempt;
    /**
     * Seeded from profilePic at construction; updates to this field do not change the profilePic
     * field.
     */
    private final androidx.databinding.ObservableField<String> observableProfilePic;

    /**
     * Requires profilePic, teamName, mHandler, followUnFollowInputData, loadInstanceId, source and
     * eventName to be non-null. userType, displayName, caption, subtitle and itemId may be null.
     */
    public UserFollowItem(int index, String profilePic, UserType userType, String displayName, String teamName, String caption, String subtitle, FollowActionHandler mHandler, FollowUnfollowInput followUnFollowInputData, String itemId, String loadInstanceId, String source, String eventName, boolean disabled, int attempt) {
        Intrinsics.checkNotNullParameter(profilePic, "profilePic");
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        Intrinsics.checkNotNullParameter(mHandler, "mHandler");
        Intrinsics.checkNotNullParameter(followUnFollowInputData, "followUnFollowInputData");
        Intrinsics.checkNotNullParameter(loadInstanceId, "loadInstanceId");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        this.index = index;
        this.profilePic = profilePic;
        this.userType = userType;
        this.displayName = displayName;
        this.teamName = teamName;
        this.caption = caption;
        this.subtitle = subtitle;
        this.mHandler = mHandler;
        this.followUnFollowInputData = followUnFollowInputData;
        this.itemId = itemId;
        this.loadInstanceId = loadInstanceId;
        this.source = source;
        this.eventName = eventName;
        this.disabled = disabled;
        this.attempt = attempt;
        this.observableProfilePic = new androidx.databinding.ObservableField<>(profilePic);
    }

    // Bits set in defaultsMask replace the matching argument with its default value.
    public UserFollowItem(int index, String profilePic, UserType userType, String displayName, String teamName, String caption, String subtitle, FollowActionHandler mHandler, FollowUnfollowInput followUnFollowInputData, String itemId, boolean ignoredFlag, String loadInstanceId, String source, String eventName, boolean disabled, int attempt, int defaultsMask) {
        // ignoredFlag is dropped. Bits 0x800, 0x1000 and 0x2000 replace loadInstanceId, source and
        // eventName with "", and 0x4000 forces disabled to false; other bits have no effect. For
        // example, mask 0x1800 blanks loadInstanceId and source but keeps eventName.
        this(index, profilePic, userType, displayName, teamName, caption, subtitle, mHandler, followUnFollowInputData, itemId, (defaultsMask & 0x800) != 0 ? "" : loadInstanceId, (defaultsMask & 0x1000) != 0 ? "" : source,
                (defaultsMask & 0x2000) != 0 ? "" : eventName, (defaultsMask & 0x4000) != 0 ? false : disabled, attempt);
    }

    public final String getProfilePic() {
        return this.profilePic;
    }

    public final int getIndex() {
        return this.index;
    }

    public final UserType getUserType() {
        return this.userType;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    public final FollowActionHandler getMHandler() {
        return this.mHandler;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getCaption() {
        return this.caption;
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final FollowUnfollowInput getFollowUnFollowInputData() {
        return this.followUnFollowInputData;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getLoadInstanceId() {
        return this.loadInstanceId;
    }

    public final String getEventName() {
        return this.eventName;
    }

    // True only on the first call for an enabled item with fewer than two attempts.
    public final boolean consume() {
        // A disabled item never sets consumed, so every call on it returns false.
        if (this.disabled || this.consumed) {
            return false;
        }
        // Set before the attempt check, so with attempt 2 or more the first call still marks the
        // item consumed and returns false. With attempt 0, the first call returns true and any
        // later call returns false.
        this.consumed = true;
        int i = this.attempt;
        return i < 2;
    }

    public final String getAttemptTitle() {
        if (this.disabled) {
            return "";
        }
        // Looks up the next attempt number: attempt 0 asks for title 1, attempt 1 for title 2.
        return UserFollowAttemptTexts.titleFor(this.attempt + 1);
    }

    public final String getRetryLabel() {
        if (this.disabled) {
            return "";
        }
        // Uses the same attempt+1 number as getAttemptTitle, so the title and label always refer
        // to the same attempt.
        return UserFollowAttemptTexts.labelFor(this.attempt + 1);
    }

    public final androidx.databinding.ObservableField<String> getObservableProfilePic() {
        return this.observableProfilePic;
    }
}
