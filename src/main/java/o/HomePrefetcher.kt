/*
 * Starts home-screen prefetch queries, each logging its key with PrefetchTracker, subscribing on
 * WorkerScheduler and reporting data or error on MainScheduler under that key. Subscriptions are
 * discarded, so calls are fire-and-forget.
 */
package o

import com.app.dream11.reactnativehome.PrefetchFeature
import fonts.FeatureFactory

public class HomePrefetcher(
  private val appFeature: AppStateManager,
  private val prefetchFeature: PrefetchFeature,
) {

  public fun loadUpcomingMatches() {
    PrefetchTracker.trackScreen("upcomingMatches");
    this.prefetchFeature.upcomingMatchesQuery().subscribeOn(WorkerScheduler.get()).observeOn(MainScheduler.getRequest()).subscribe(UpcomingSuccessLambda, UpcomingErrorLambda);
  }

  public fun loadMyMatches() {
    PrefetchTracker.trackScreen("myMatches");
    this.prefetchFeature.myMatchesQuery().subscribeOn(WorkerScheduler.get()).observeOn(MainScheduler.getRequest()).subscribe(MyMatchesSuccessLambda, MyMatchesErrorLambda);
  }

  public fun loadOffers() {
    PrefetchTracker.trackScreen("offers");
    // The offers query gets true when either source reports onboarding is current or pending.
    this.prefetchFeature.offersQuery(appFeature.isOnBoarding() || FeatureFactory.AppFeature.isOnboardingPending()).subscribeOn(WorkerScheduler.get()).observeOn(MainScheduler.getRequest()).subscribe(OffersSuccessLambda, OffersErrorLambda);
  }

  public fun loadPromotionalMatches() {
    // When promotion is disabled, nothing runs, not even tracking.
    if (prefetchFeature.isPromotedTourEnabled()) {
      PrefetchTracker.trackScreen("promotionalMatches");
      this.prefetchFeature.promotionalMatchesQuery().subscribeOn(WorkerScheduler.get()).observeOn(MainScheduler.getRequest()).subscribe(PromotionalSuccessLambda, PromotionalErrorLambda);
    }
  }
}
