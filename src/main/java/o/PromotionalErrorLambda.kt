/*
 * Reports a failed promotional prefetch to PrefetchTracker under key promotionalMatches.
 */
package o

object PromotionalErrorLambda : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    PrefetchTracker.trackResult("promotionalMatches", error);
  }
}
