/*
 * Supplies home-screen data. It builds match-info and promotion requests that wait on the active
 * game configuration, and it reads config, experiment and feature-flag values into a parameter
 * map. The API service, device info and flags come from the constructor arguments, while
 * serviceProvider is inherited. Each request Observable calls the request manager only after
 * getActiveGameObservable emits, passing that game's WLS slug.
 */
package o;

import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams;
import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.dream11.UTMParams;
import com.app.dream11.model.IAppDataProvider;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import common.DeviceInfo;
import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;

public class PlayerController extends AppStateManager implements ValueStore.Callback {
    private final ApiService service;
    private final DeviceInfo device;
    private final FeatureFlags featureFlags;

    public PlayerController(ReactNativeManager reactNativeManager, IAppDataProvider appDataProvider) {
        super(appDataProvider, reactNativeManager);
        this.service = reactNativeManager.getApiService();
        this.device = appDataProvider.getDevice();
        this.featureFlags = reactNativeManager.getFeatureFlags();
    }

    public Observable<FetchMatchInfoFromTourIdQuery.Data> fetchMatchInfo(int tourId) {
        // flatMap makes one fetch per emitted game config, so each new config emission starts
        // another request for the same tourId.
        return getActiveGameObservable().flatMap(gameConfig -> service.getRequestManager().fetchMatchInfo(gameConfig.getWLSSlug(), tourId));
    }

    public Observable<Response<MyPromotionsQuery.Data>> fetchPromotedBanners(FeedBannerType bannerType) {
        // get utm params data
        UTMParams utmData = device.getReferrerInfo().getUtmParams();
        BannerUtmParams utmParams;
        // When there is no referrer UTM data, the request gets null params instead of a params
        // object with empty inputs.
        if (utmData != null) {
            // Input.fromNullable marks the input as defined, so a missing UTM value is sent as an
            // explicit null.
            Input utmSourceResponse = Input.fromNullable(utmData.getValueForName("utm_source"));
            Input utmCampaignResponse = Input.fromNullable(utmData.getValueForName("utm_campaign"));
            Input utmTermResponse = Input.fromNullable(utmData.getValueForName("utm_term"));
            Input utmMediumResponse = Input.fromNullable(utmData.getValueForName("utm_medium"));
            // utm_ref is sent as a number, with 0 passed to the parser as the default.
            Input utmReferenceResponse = Input.fromNullable(NumberParser.parseInt(utmData.getValueForName("utm_ref"), 0));
            utmParams = new BannerUtmParams(utmSourceResponse, utmCampaignResponse, utmTermResponse, utmMediumResponse, utmReferenceResponse, Input.fromNullable(utmData.getValueForName("utm_content")));
        } else {
            utmParams = null;
        }
        // get request data
        final RequestManager requestManager = service.getRequestManager();
        // An effectively-final copy, because utmParams is assigned in two branches and the lambda
        // cannot capture it directly.
        final BannerUtmParams bannerUtmParams = utmParams;
        // send final request
        return getActiveGameObservable().flatMap(gameConfig -> requestManager.fetchPromotions(gameConfig.getWLSSlug(), bannerType, bannerUtmParams));
    }

    public void setHomeSource(String homeSource) {
        serviceProvider.getHomeState().setHomeSource(homeSource);
    }

    public Integer getPromotedTourId() {
        return (int)serviceProvider.getConfigService().getObject("promoted_tour_ids_for_home", Integer.class);//Object to int
    }

    public boolean isPromotedTourV1HomeEnabled() {
            // Reads the "value" variable of this experiment key.
            return serviceProvider.getExperimentService().getExperimentService().getBooleanVariable("is_promoted_tour_v1_home_enabled", "value", true);
    }

    public String getHomePersonalisationVariant() {
        return serviceProvider.getExperimentService().getExperimentService().getString("home_personalisation_variant", "value", true);
    }

    public boolean isContestOnHomeEnabled() {
        boolean isCustomMatchEligible = featureFlags.isEnabled("is_contest_on_home_enabled");
        boolean isCustomMatchExperiment = serviceProvider.getExperimentService().getExperimentService().getBooleanVariable("is_contest_on_home_exp", "value", true);
        // Both the feature flag and the experiment must be on. The Boolean.valueOf boxing does not
        // change the result.
        return Boolean.valueOf(isCustomMatchEligible) && Boolean.valueOf(isCustomMatchExperiment);
    }

    /**
     * Each call runs every getter again, so the map reflects the config, experiment and flag
     * values at that moment. The five keys are fixed strings.
     */
    public HashMap<String, Serializable> getHomeParams() {
        HashMap<String, Serializable> params = new HashMap<>();
        params.put("showPromotionalCardReact", isPromotedTourV1HomeEnabled());
        params.put("promotedTourIds", getPromotedTourId());
        params.put("homePersonalisationVariant", getHomePersonalisationVariant());
        params.put("showCustomMatches", isContestOnHomeEnabled());
        params.put("showUpsellingBanner", shouldShowUpsellingBanner());
        return params;
    }

    public boolean shouldShowUpsellingBanner() {
        double showDsPromoValue = serviceProvider.getExperimentService().getExperimentService().getDouble("show_ds_promotional_component", "value", true);
        // Requires the flag to be on and a strictly positive experiment value. For example, 0.5
        // shows the banner, while 0.0 or a negative value hides it. The experiment value is read
        // even when the flag is off.
        return featureFlags.isEnabled("should_show_upselling_banners") && (showDsPromoValue > 0);
    }

    @Override
    public void onResult(Object valueStoreEvent) {

    }

    /**
     * Always reports enabled.
     */
    public boolean isEnabled() {
        return true;
    }
}
