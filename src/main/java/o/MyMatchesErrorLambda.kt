/*
 * Reports a failed my-matches prefetch to PrefetchTracker under key myMatches.
 */
package o

object MyMatchesErrorLambda : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    PrefetchTracker.trackResult("myMatches", error);
  }
}
