/*
 * Rejects only a null profile; any non-null profile passes with no further checks.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendedProfileValidator {
 public static void validate(LeaderboardProfileItem recommendedProfile) {
  Intrinsics.checkNotNullParameter(recommendedProfile, "recommendedProfile");
 }
}
