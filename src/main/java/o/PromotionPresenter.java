/*
 * Loads promotion banners, wraps them in an OfferVm for the view and acts on banner clicks.
 * fetchPromotions cancels earlier subscriptions, keeps the first requested banner type, traces the
 * request and delivers the list or the error to the view on the main thread. A click with no
 * listener set resolves the banner to a FlowState, passes it to onRedirect and records a click
 * event. Generic tour links need an extra lookup for the next active match, whose id joins the
 * pending state. setView must come before any fetch, since results go straight to the view.
 */
package o;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.NewEvents;
import com.app.dream11.offer.OfferVm;
import com.apollographql.apollo.api.Response;

import common.PromotionArguments;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class PromotionPresenter implements OfferVm.OfferAction {
    private final AppStateManager appStateManager;
    private FeedBannerType bannerType;
    /**
     * Holds every fetch and click subscription; clearFetcher disposes them but leaves them in the
     * list.
     */
    private List<Disposable> disposables = new ArrayList();
    ScreenTracer eventTracker = ScreenTracer.getInstance();
    private PromotionListener listener;
    /**
     * False only for the first OfferVm built; every later one is created with true.
     */
    private boolean offerShown = false;
    /**
     * Latest resolved redirect state, kept so the tour lookup can add roundID to it when it
     * returns.
     */
    FlowState pendingState = null;
    private String screenName = "";
    PromotionView view;

    public PromotionPresenter(AppStateManager appStateManager2) {
        this.appStateManager = appStateManager2;
    }

    public void setView(PromotionView promotionView) {
        this.view = promotionView;
        this.view.setupView();
    }

    public void setListener(PromotionListener promotionListener) {
        this.listener = promotionListener;
    }

    public void setScreenName(String str) {
        this.screenName = str;
    }

    public void fetchPromotions(PromotionArguments promotionRequest) {
        // Disposing earlier work first stops an older response from reaching the view after a new
        // request.
        clearFetcher();
        setPromotions(promotionRequest);
        this.eventTracker.startTrace(this.appStateManager.getCurrentScreenName());
        // subscribeOn still moves the request to the IO scheduler though it follows observeOn;
        // stopTrace sits in doFinally, so the trace ends on success, error or disposal.
        this.disposables.add(this.appStateManager.fetchPromotions(promotionRequest).observeOn(MainThreadScheduler.mainThread())
                .subscribeOn(RxIoScheduler.io())
                .map((Function<Response<MyPromotionsQuery.Data>, OfferVm>) response -> setPromotions(response.getData()
                .getSite().getPromotionFeedBanners())).compose(new PromotionFetchHook()).doFinally(() -> {
            this.eventTracker.stopTrace(this.appStateManager.getCurrentScreenName());
        }).subscribe(offerVm -> this.view.onPromotionsLoaded(offerVm), th -> this.view.onPromotionsError(th)));
    }

    /**
     * Passes a fetch error to the view, as the error branch of fetchPromotions does.
     */
    void onFetchError(Throwable th) throws Exception {
        this.view.onPromotionsError(th);
    }

    public void fetchFeedBanner(final int i) {
        // Looks up tour i and, on the main thread, hands the result to handleTourData with the
        // same id.
        this.disposables.add(this.appStateManager.fetchFeedBanner(i).observeOn(MainThreadScheduler.mainThread())
                .subscribeOn(RxIoScheduler.io())
                .subscribe((Consumer<FetchMatchInfoFromTourIdQuery.Data>) data -> {
            handleTourData(data, i);
        }));
    }

    private void handleTourData(FetchMatchInfoFromTourIdQuery.Data data, int i) {
        // Nothing happens unless a redirect is pending, the tour list is non-empty and its first
        // tour has a next active match; later tours are ignored.
        if (this.pendingState != null && data.getTours().size() > 0 && data.getTours().get(0).getNextActiveMatchDetails() != null) {
            int id = data.getTours().get(0).getNextActiveMatchDetails().getId();
            // For example, tour 42 whose next match has id 7 puts roundID 7 in the pending state,
            // then tracks tourId 42 and roundid 7.
            this.pendingState.putExtra("roundID", id);
            this.view.setPendingState(this.pendingState);
            trackTourRedirection(i, id);
        }
    }

    private void trackTourRedirection(final int i, final int i2) {
        // Builds the same event as trackTourRedirectionNow but hands the work to BackgroundTasks
        // instead of the calling thread.
        BackgroundTasks.runInBackground(() -> {
            NewEvents newEvents = new NewEvents("GenericTourURLRedirection", EventCategory.$UNKNOWN);
            newEvents.addProperty("tourId", Integer.valueOf(i));
            newEvents.addProperty("roundid", Integer.valueOf(i2));
            newEvents.addProperty("timestamp", Long.valueOf(TimeProvider.currentTimeMillis()));
            newEvents.addProperty("userId", Integer.valueOf(this.appStateManager.getUserId()));
            this.appStateManager.trackEvent(newEvents);
            return null;
        });
    }

    KotlinUnit trackTourRedirectionNow(int i, int i2) {
        NewEvents newEvents = new NewEvents("GenericTourURLRedirection", EventCategory.$UNKNOWN);
        newEvents.addProperty("tourId", Integer.valueOf(i));
        newEvents.addProperty("roundid", Integer.valueOf(i2));
        newEvents.addProperty("timestamp", Long.valueOf(TimeProvider.currentTimeMillis()));
        newEvents.addProperty("userId", Integer.valueOf(this.appStateManager.getUserId()));
        this.appStateManager.trackEvent(newEvents);
        return null;
    }

    private void setPromotions(PromotionArguments promotionRequest) {
        // A null request or an empty second list leaves the previous banner type in place.
        if (promotionRequest != null && CollectionUtils.isNotEmpty(promotionRequest.getSecond())) {
            this.bannerType = promotionRequest.getSecond().get(0);
        }
    }

    private OfferVm setPromotions(List<MyPromotionsQuery.PromotionFeedBanner> list) {
        // The flag passed in is false only on the first call, since it becomes true right after.
        OfferVm offerVm = new OfferVm(this.offerShown);
        offerVm.setResponse(list);
        // The presenter becomes the handler, so banner clicks come back to onBannerClick.
        offerVm.setHandler(this);
        this.offerShown = true;
        return offerVm;
    }

    public void clearFetcher() {
        for (Disposable disposable : this.disposables) {
            // Null and already-disposed entries are skipped.
            if (!(disposable == null || disposable.isDisposed())) {
                disposable.dispose();
            }
        }
    }

    @Override
    public void onBannerClick(MyPromotionsQuery.PromotionFeedBanner promotionFeedBanner, int i) {
        // With a listener set, a click does nothing here.
        if (this.listener == null) {
            RedirectionResolver resolver = new RedirectionResolver();
            // take(1) keeps the first resolved state; the click is tracked on completion, after
            // that state has reached onRedirect, and also when the resolver completes without one.
            this.disposables.add(resolver.resolve(promotionFeedBanner).take(1L).subscribeOn(RxIoScheduler.io())
                    .doOnComplete(() -> {
                trackBannerClick(promotionFeedBanner, i);
            }).map((Function<FlowState, FlowState>) flowState -> {
                flowState.putExtra("url", promotionFeedBanner.getRedirectUrl());
                return flowState;
            }).subscribe((Consumer<FlowState>) this::onRedirect));
        }
    }

    void trackBannerClick(MyPromotionsQuery.PromotionFeedBanner promotionFeedBanner, int i) {
        // A missing redirect URL is sent as an empty string.
        String redirectUrl = promotionFeedBanner.getRedirectUrl() != null ? promotionFeedBanner.getRedirectUrl() : "";
        String str = this.screenName;
        // The weekly leaderboard banner type replaces the screen name as the source screen.
        if (this.bannerType == FeedBannerType.WEEKLY_LEADERBOARD_BANNER) {
            str = "Weekly Leaderboard";
        }
        // Position is one-based (i = 0 is sent as 1), the id fills both id and name, and an empty
        // artwork list sends no image.
        this.appStateManager.trackEvent(new PromotionClickEvent(new PromotionIdProperty(String.valueOf(promotionFeedBanner.getId())), new PromotionNameProperty(String.valueOf(promotionFeedBanner.getId())), new PromotionImageProperty(promotionFeedBanner.getArtwork().isEmpty() ? null : promotionFeedBanner.getArtwork().get(0).getSrc()), new RedirectUrlProperty(redirectUrl), new PositionProperty(i + 1), new SourceScreenProperty(str), new ExtraInfoProperty("")));
    }

    // Generic tour links are first resolved to the tour's next active match before redirecting.
    void onRedirect(FlowState flowState) {
        // Stored first so handleTourData can later add roundID to this same state.
        this.pendingState = flowState;
        // States without tourID, or without the genericRedirectionUrl flag set, go to the view
        // unchanged.
        if (!flowState.containsKey("tourID") || !flowState.getBoolean("genericRedirectionUrl")) {
            this.view.setPendingState(flowState);
        } else if (isYesterdayAllowed().booleanValue()) {
            fetchFeedBanner(getTourId(this.pendingState));
        }
    }

    protected int getTourId(FlowState flowState) {
        // Falls back to -1 when tourID is absent, though onRedirect calls this only after checking
        // the key exists.
        return FlowStateUtils.getInt(flowState, "tourID", -1);
    }

    public Boolean isYesterdayAllowed() {
        return this.appStateManager.isYesterdayAllowed();
    }
}
