package o

import com.app.dream11.reactnativehome.PrefetchFeature

/**
 * Each load records its screen with PrefetchTracker before starting the request; results and
 * failures go to the matching lambdas.
 */
public class HomePrefetcher(
  private val appFeature: AppFeature,
  private val prefetchFeature: PrefetchFeature,
) {

  public fun loadUpcomingMatches() {
    PrefetchTracker.trackScreen("upcomingMatches");
    this.prefetchFeature.getHomePersonalisationVariant().getPageSize(WorkerScheduler.get()).deliverOn(MainScheduler.getRequest()).consume(UpcomingSuccessLambda, UpcomingErrorLambda);
  }

  public fun loadMyMatches() {
    PrefetchTracker.trackScreen("myMatches");
    this.prefetchFeature.getMyMatchesRequest().getPageSize(WorkerScheduler.get()).deliverOn(MainScheduler.getRequest()).consume(MyMatchesSuccessLambda, MyMatchesErrorLambda);
  }

  public fun loadOffers() {
    PrefetchTracker.trackScreen("offers");
    // The flag passed here is true while onboarding is active or still pending.
    this.prefetchFeature.getOffersHomePageSize(appFeature.isOnBoarding() || appFeature.isOnBoardingPending()).getPageSize(WorkerScheduler.get()).deliverOn(MainScheduler.getRequest()).consume(OffersSuccessLambda, OffersErrorLambda);
  }

  public fun loadPromotionalMatches() {
    // When this is false, nothing is tracked and no request starts.
    if (prefetchFeature.getHomeCollapsablePageSize()) {
      PrefetchTracker.trackScreen("promotionalMatches");
      this.prefetchFeature.getPromotionalMatchesRequest().getPageSize(WorkerScheduler.get()).deliverOn(MainScheduler.getRequest()).consume(PromotionalSuccessLambda, PromotionalErrorLambda);
    }
  }
}
