package o;

import androidx.databinding.ObservableField;

import com.app.dream11.core.service.graphql.api.type.UserType;

/**
 * The leaderboard row's data (a recommended profile) that o.onSupportActionModeStarted binds; written from
 * o.RecommendedProfileValidator, which checks only that one is given, and from the binding's reads.
 */
public interface setHorizontalOffset {
    boolean isTrackingEnabled();

    /** The tracker's event name. */
    String trackingName();

    /** The tracker's source. */
    String HaptikWebView();

    /** The tracker's load instance id. */
    String values();

    /** The tracker's view identifier. */
    String invoke();

    ObservableField<String> imageUrl();

    String imageDescription();

    String countryFlag();

    UserType getInitSettings();

    String lastContestRankText();

    /** The win ratio text. */
    String onXdkEvent();

    /** The badge count text. */
    String valueOf();

    FollowUnFollowInputData InstrumentAction();

    getNextMenuPosition clickHandler();
}
