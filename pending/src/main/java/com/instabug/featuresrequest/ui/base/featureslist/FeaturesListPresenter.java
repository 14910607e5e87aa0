/*
 * Drives one features list screen. The constructor starts a fetch of the model's current page and
 * subscribes to the features event bus, so any feature posted there refreshes the list one second
 * later. Fetches start on an IO task and hand a FetchCallback built from this presenter, the
 * all-features flag and the model to FeaturesRequestService, while view updates are posted to the
 * main thread. A vote sets the feature's state, writes it to FeatureRequestCache, starts the sync
 * service and posts the feature on the same bus, which also reaches this presenter's own
 * subscriber. onDestroy disposes the subscription and clears the shared model.
 */
package com.instabug.featuresrequest.ui.base.featureslist;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.cache.FeatureRequestCache;
import com.instabug.featuresrequest.eventbus.FeaturesEventBus;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.network.service.FeaturesRequestService;
import com.instabug.featuresrequest.settings.FeaturesRequestSettings;
import com.instabug.featuresrequest.ui.base.FeaturesListModel;
import com.instabug.featuresrequest.utils.FeatureUtils;
import com.instabug.library.Instabug;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.util.threading.PoolProvider;

import reactive.EventConsumer;
import reactive.SubscriptionHolder;

import org.json.JSONException;

public abstract class FeaturesListPresenter extends BasePresenter {

    private SubscriptionHolder subscription;

    private final FeaturesListView listView;
    FeaturesListModel featuresModel;

    public FeaturesListPresenter(FeaturesListView view,FeaturesListModel model, boolean isAllFeatures){
        super(view);
        //noinspection ConstantConditions
        listView = (FeaturesListView) this.view.get();
        featuresModel = model;
        // Loads the model's current page with top-rated sorting off before the event subscription
        // exists.
        fetchFeatures(featuresModel, model.getCurrentPage(), false,FeaturesRequestSettings.isCacheFirst(), isAllFeatures, true);
        subscribeToEvents();
    }

    private void startFeaturesSync(){
        // The view context is cast to Fragment, so it must be a Fragment, and sync starts only
        // while that fragment has a context.
        if (listView != null && ((Fragment) listView.getViewContext()).getContext() != null) {
                com.instabug.featuresrequest.network.service.FeaturesSyncService.getInstance().start();
        }
    }

    private void subscribeToEvents() {
        // A new holder replaces a disposed one, so subscribing again after onDestroy still
        // registers the consumer.
        if (subscription == null || subscription.isDisposed()) {
            subscription = new SubscriptionHolder();
        }
        subscription.add(
                FeaturesEventBus.getInstance()
                        .subscribe(
                                new EventConsumer() {
                                    public void onFeatureUpdated(FeatureRequest featureRequest) {
                                        // With no loaded features there is no list to refresh, so
                                        // the event is dropped.
                                        if (featuresModel.getFeatures() == null || featuresModel.getFeatures().isEmpty()) {
                                            return;
                                        }
                                        // The refresh runs one second later on the main looper,
                                        // and the view is checked at that moment, not when the
                                        // event arrived.
                                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (listView != null)
                                                  listView.refreshList();
                                            }
                                        }, 1000);
                                    }

                                    @Override
                                    public void accept(Object event) {
                                        // Every bus event is cast to FeatureRequest, so a posted
                                        // object of any other type throws ClassCastException here.
                                        onFeatureUpdated((FeatureRequest) event);
                                    }
                                })
        );
    }

    public int getFeaturesCount() {
        return featuresModel.getCount();
    }

    public void openFeature(int index) {
        if (listView != null) {
            listView.showFeatureDetails(featuresModel.getFeature(index));
        }
    }

    /**
     * Copies each field of the feature at this position into the row; the position must be a valid
     * index in the model.
     */
    public void bindFeature(final int position, FeatureRowView wrapper) {
        FeatureRequest feature = featuresModel.getFeature(position);
        wrapper.setTitle(feature.getTitle());
        wrapper.setStatus(feature);
        wrapper.setLikesCount(feature.getLikesCount());
        wrapper.setCommentsCount(feature.getCommentsCount());
        wrapper.setDate(feature.getDate());
        wrapper.setLiked(feature.isLiked());
        wrapper.setVoteAction(feature);
    }

    public void voteDown(FeatureRequest featureRequest) {
        featureRequest.setVoteState(FeatureRequest.VoteState.USER_UN_VOTED);
            // A JSONException from the cache write is ignored, so sync, the bus post and the view
            // notice still happen.
            try {
                FeatureRequestCache.updateFeature(featureRequest);
            } catch (JSONException e) {
           }

        startFeaturesSync();
        // This post also reaches the subscriber above, which refreshes this list a second later if
        // it holds features.
        FeaturesEventBus.getInstance().post(featureRequest);
        if (listView != null) {
            listView.notifyVoteChanged();
        }
    }

    /**
     * Here topic is a page number. When fetching is not allowed or there is no application
     * context, nothing is requested. The error view appears if the model is empty, otherwise the
     * list is shown with an error.
     */
    public void fetchFeatures(final FeaturesListModel model, final int topic, final boolean sortTopRated,
                              boolean cacheFirst, final boolean resetList, boolean isAllFeatures){
                PoolProvider.postIOTask(() -> {
                    if (FeatureUtils.canFetchFeatures() && Instabug.getApplicationContext() != null){
                        // The full loading indicator appears only for the first page. For example,
                        // loadFeatures passes 1 and gets it, while refreshFeatures on page 3
                        // relies on its loading-more footer instead.
                        if (topic == 1){
                            PoolProvider.postMainThreadTask(() -> {
                                if (listView != null)
                                    listView.setLoading(true);
                            });
                        }
                        FeaturesRequestService.getInstance().fetchFeatures(topic, sortTopRated, cacheFirst, resetList, new FetchCallback(this, isAllFeatures, model));

                    }else {
                        PoolProvider.postMainThreadTask(() -> {
                            if (listView == null) return;
                            if (model.getCount() == 0) {
                                listView.showErrorView();
                            } else {
                                listView.showListWithError();
                            }
                        });
                    }
                });
    }

    public void requestViewUpdate() {
        if (listView != null)
            listView.updateView();
    }

    public void voteUp(FeatureRequest featureRequest) {
        featureRequest.setVoteState(FeatureRequest.VoteState.USER_VOTED_UP);
            try {
                FeatureRequestCache.updateFeature(featureRequest);
            } catch (JSONException e) {
            }
        startFeaturesSync();
        FeaturesEventBus.getInstance().post(featureRequest);
        if (listView != null) {
            listView.notifyVoteChanged();
        }
    }

    /**
     * Reports whether the model says another page exists.
     */
    public boolean hasCachedFeatures() {
        return featuresModel.hasNextPage();
    }

    public void openNewFeature() {
        if (listView != null) {
            listView.showNewFeatureScreen();
        }
    }

    /**
     * Hides the error view and reloads from page 1 through loadFeatures.
     */
    public void showEmptyState(){
        if (listView != null) {
            listView.hideErrorView();
            loadFeatures();
        }
    }

    public void refreshFeatures() {
        if (listView != null) {
            // Page 1 is left to loadFeatures, so this path only fetches further pages, without
            // resetting the list.
            if (featuresModel.getCurrentPage() != 1) {
                if (featuresModel.hasNextPage()) {
                    listView.showLoadingMore();
                    fetchFeatures(featuresModel, featuresModel.getCurrentPage(), false,FeaturesRequestSettings.isCacheFirst(), listView.isAllFeatures(), false);
                } else {
                    listView.hideLoadingMore();
                }
            }
        }
    }

    public void loadFeatures() {
        // The model is marked refreshing before any check, even when no fetch follows.
        featuresModel.setRefreshing(true);

        if (listView != null && Instabug.getApplicationContext() != null){
            if (NetworkManager.isOnline()) {
                // Online, the list is cleared and page 1 is fetched with reset, so old rows are
                // not mixed with new ones.
                listView.clearList();
                listView.hideErrorView();
                fetchFeatures(featuresModel,1,false,FeaturesRequestSettings.isCacheFirst(),listView.isAllFeatures(),true);
            } else {
                if (featuresModel.getCount() == 0){
                    // Connectivity is checked again here, so the empty view appears only if the
                    // device came online between the two checks. Otherwise the error view is
                    // shown.
                    if (NetworkManager.isOnline()) {
                        listView.showEmptyView();
                    }else {
                        listView.showErrorView();
                    }
                 }else {
                    // offline with cached features
                    listView.showOfflineState();
                    listView.hideLoadingMore();

                }
            }
        }
    }

    protected void renderFeatures() {
        // Rendering happens only while the view's fragment is added and has a context, so a
        // callback arriving after detach does nothing.
        if (listView != null && ((Fragment) listView.getViewContext()).isAdded() && ((Fragment) listView.getViewContext()).getContext() != null) {
            listView.setLoading(false);
            if (getFeaturesCount() == 0){
                // An empty result means "no features" when online, but a connection problem when
                // offline.
                if (NetworkManager.isOnline())
                    listView.showEmptyView();
                else
                    listView.showErrorView();
            }else {
                listView.showFeatures();
                }
            }
        }

    protected void showError()  {
        if (listView == null) return;
        listView.setLoading(false);
        // With nothing loaded the full error view replaces the list. Otherwise the rows stay
        // visible and an error message is shown.
        if (getFeaturesCount() == 0) {
            //View error state.
            listView.showErrorView();
        } else {
            listView.showErrorMessage(R.string.feature_requests_error_state_title);
            listView.showListWithError();
        }
    }

    public void retry() {
        loadFeatures();
    }

    @Override
    public void onDestroy() {

        //Unsubscribe from the event bus
        if (subscription != null)
            subscription.dispose();

        // Clearing the model drops its loaded features, so this presenter must not be used after
        // destroy.
        featuresModel.clear();
    }

}
