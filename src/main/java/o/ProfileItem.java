package o;

/** A row of o.ProfileRecommendationState's recommended-profile list; no file reads its members. */
public class ProfileItem {
}
