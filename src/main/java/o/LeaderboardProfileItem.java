package o;

import androidx.databinding.ObservableField;

import com.app.dream11.core.service.graphql.api.type.UserType;

/**
 * The leaderboard row's data (a recommended profile) that o.LeaderboardProfileBindingImpl binds; written from
 * o.RecommendedProfileValidator, which checks only that one is given, and from the binding's reads.
 */
public interface LeaderboardProfileItem {
    boolean isTrackingEnabled();

    /** The tracker's event name. */
    String trackingName();

    /** The tracker's source. */
    String trackingSource();

    /** The tracker's load instance id. */
    String loadInstanceId();

    /** The tracker's view identifier. */
    String viewIdentifier();

    ObservableField<String> imageUrl();

    String imageDescription();

    String countryFlag();

    UserType userType();

    String lastContestRankText();

    /** The win ratio text. */
    String winRatioText();

    /** The badge count text. */
    String badgeCountText();

    FollowUnFollowInputData followData();

    LeaderboardProfileClickListener clickHandler();
}
