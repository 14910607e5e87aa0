package o;

public final class RecommendedProfileValidator {
 public static void validate(setHorizontalOffset recommendedProfile) {
  // Checks only recommendedProfile under that name; nothing else is validated.
  getVisibleVirtualViews.InstrumentAction(recommendedProfile, "recommendedProfile");
 }
}
