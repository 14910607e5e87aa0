/*
 * Reports a failed upcoming prefetch to PrefetchTracker under key upcomingMatches.
 */
package o

object UpcomingErrorLambda : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    PrefetchTracker.trackResult("upcomingMatches", error);
  }
}
