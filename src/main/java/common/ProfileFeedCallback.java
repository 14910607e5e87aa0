package common;

/** The callback a common.RecommendedProfileFeedData carries. */
public interface ProfileFeedCallback {}
