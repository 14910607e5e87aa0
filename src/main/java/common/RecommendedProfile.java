package common;

/** A profile of a common.RecommendedProfileFeedData list. */
public interface RecommendedProfile {}
