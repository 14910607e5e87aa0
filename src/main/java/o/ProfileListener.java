package o;

/** The listener o.ProfileRecommendationState keeps for its recommended profiles; no file calls it. */
public interface ProfileListener {
}
