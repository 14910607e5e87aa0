/*
 * Reports a failed offers prefetch to PrefetchTracker under key offers.
 */
package o

object OffersErrorLambda : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    PrefetchTracker.trackResult("offers", error);
  }
}
