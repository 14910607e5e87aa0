package o;

/**
 * The leaderboard row's data (a recommended profile) that o.onSupportActionModeStarted binds; written from
 * o.RecommendedProfileValidator, which checks only that one is given. Members come with the files that read them.
 */
public class setHorizontalOffset {
}
