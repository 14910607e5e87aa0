/*
 * Facade that feature code calls for login and onboarding state, game configs, analytics, remote
 * config flags, file uploads and API error mapping, mostly handing each call to services taken
 * from the data and service providers at construction. Error mapping carries its own logic:
 * mapError loads error policies from errorpolicy.json once into static state shared by every
 * instance, narrows them to the failing endpoint, matches by message code and then HTTP code, and
 * builds the response message. Feature updates posted through postFeatureUpdate reach only current
 * subscribers, as a PublishSubject does not replay. Getters such as getSite and getGameId expect
 * an active game config.
 */
package o;

import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import com.app.dream11.R;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.ApiErrorPolicy;
import com.app.dream11.core.ErrorActionEnum;
import com.app.dream11.core.ErrorPolicies;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.UTMParams;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.AppInit;
import com.app.dream11.model.DefaultErrorMessage;
import com.app.dream11.model.ErrorMessage;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.FeatureUpdate;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.NewEvents;
import com.app.dream11.model.StateErrorMessage;
import com.app.dream11.utils.NameValuePair;
import com.app.dream11.utils.Strings;

import com.app.dream11.model.VersionUpdateModel;
import common.AppController;
import common.DeviceInfo;
import common.EventService;
import common.GameConfigService;
import common.PlatformService;
import common.SessionManager;
import common.ServiceProvider;

import fonts.FeatureFactory;
import fonts.PreferenceStore;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import shared.ErrorFeatureResponse;

public class AppStateManager implements fonts.EventManager {
    public static final String ALL = "ALL";
    /**
     * Static, so the flag is shared by every instance for the life of the process;
     * getUserFlowValue lets it win over onboarding.
     */
    private static boolean isUserFromLoginSelection = false;
    public static String PREF_IS_SYNCED = "pref_is_synced";
    public IAppDataProvider dataProvider;
    public ServiceProvider serviceProvider;
    protected final DeviceInfo.Database database;
    public PlatformService platformServices;
    protected FeatureLogger logger;
    private final GameConfigService gameConfigService;
    private final EventService eventService;
    /**
     * Subscribers of subcribeFlowStateChange see only values pushed after they subscribe; nothing
     * is replayed.
     */
    private PublishSubject<FlowState> flowStatePublishSubject = PublishSubject.create();
    private PublishSubject<FeatureUpdate> featureUpdatePublishSubject;
    /**
     * Policies from the error policy file grouped by API URL, plus an "ALL" group applied to every
     * endpoint; static, and filled when errorPolicies is first loaded.
     */
    private static   Map<String, List<ApiErrorPolicy>> apiErrorPolicies = new HashMap();
    /**
     * Loaded lazily by getErrorPolicies; while the read keeps giving null, each call tries the
     * file again.
     */
    private static ErrorPolicies errorPolicies;
    /**
     * Endpoint-to-message map; for 5xx responses on a listed endpoint its message replaces
     * whatever the policy produced.
     */
    private HashMap<String, String> errorMessages;

    public AppStateManager(IAppDataProvider dataProvider, ServiceProvider serviceProvider) {
        // The logger receives this instance before the provider fields below are assigned.
        this.logger = new FeatureLogger(this);
        this.featureUpdatePublishSubject = PublishSubject.create();
        ApiErrorMessages apiErrorMessages = ApiErrorMessages.INSTANCE;
        this.errorMessages = ApiErrorMessages.getErrorMessages();
        this.dataProvider = dataProvider;
        this.serviceProvider = serviceProvider;
        // The database and services are looked up once here and held; most getters use these
        // references, while others call serviceProvider again on each call.
        this.database = dataProvider.getDevice().getDatabase();
        this.platformServices = serviceProvider.getPlatformService();
        this.gameConfigService = serviceProvider.getGameConfigService();
        this.eventService = serviceProvider.getEventServices();
    }

    /**
     * Uploads the content behind a URI with a synchronous PUT to a pre-signed URL, so it blocks
     * the caller and must run off Android's main thread. A fresh client with 120-second read,
     * write and connect timeouts is built per call. Returns true only for a 2xx response; an
     * exception during the call yields false, while failures building the body or request
     * propagate to the caller.
     */
    public Boolean uploadFileViaUri(Uri imageFileUri, String preSignedS3Url) {
        RequestBody requestBody = CommonUtils.createRequestBody(DreamApplication.getInstance(), imageFileUri);
        Request request = (new okhttp3.Request.Builder()).url(preSignedS3Url).put(requestBody).build();
        OkHttpClient client = (new okhttp3.OkHttpClient.Builder()).readTimeout(120L, TimeUnit.SECONDS).writeTimeout(120L, TimeUnit.SECONDS).connectTimeout(120L, TimeUnit.SECONDS).build();

        // try-with-resources closes the response and releases its connection whichever way the
        // block exits.
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same flow as uploadFileViaUri, except the body is read from the file's path.
     */
    public Boolean uploadFile(File imageFile, String preSignedS3Url) {
        RequestBody requestBody = CommonUtils.createRequestBody(imageFile.getPath());
        Request request = (new okhttp3.Request.Builder()).url(preSignedS3Url).put(requestBody).build();
        OkHttpClient client = (new okhttp3.OkHttpClient.Builder()).readTimeout(120L, TimeUnit.SECONDS).writeTimeout(120L, TimeUnit.SECONDS).connectTimeout(120L, TimeUnit.SECONDS).build();

        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful();
        } catch (Exception e) {
            return false;
        }
    }

    public Observable<FlowState> subcribeFlowStateChange() {
        return this.flowStatePublishSubject;
    }

    /**
     * Returns "" when neither flag is set; the login-selection check runs last, so with both set
     * the result is "LaunchScreen".
     */
    public String getUserFlowValue() {
        String states = "";
        if (this.isOnBoarding()) {
            states = "RafOnb";
        }

        if (this.isUserFromLoginSelection()) {
            states = "LaunchScreen";
        }

        return states;
    }

    public boolean isOnBoarding() {
        // The remote "disable_onboarding" flag overrides the stored preference; otherwise the
        // preference decides, defaulting to false when it was never written.
        return !this.serviceProvider.getConfigService().getBoolean("disable_onboarding") ? this.database.getPreferences().getBoolean("shouldShowOnboarding", false) : false;
    }

    public void setIsOnBoarding(boolean isOnBoarding) {
        this.database.getPreferences().putBoolean("shouldShowOnboarding", isOnBoarding);
    }

    public boolean isUserFromLoginSelection() {
        return isUserFromLoginSelection;
    }

    public void setIsUserFromLoginSelection(boolean isUserFromLoginSelection) {
        AppStateManager.isUserFromLoginSelection = isUserFromLoginSelection;
    }

    public GameConfig getActiveGameConfig() {
        return this.gameConfigService.getActiveGameConfig();
    }

    @Deprecated
    public Observable<GameConfig> getActiveGameConfigs() {
        // Deferred: the active config is read when each observer subscribes, not when this method
        // is called. A null config is logged and surfaces as onError rather than as an empty
        // completion.
        return Observable.create((ObservableOnSubscribe<GameConfig>) (e) -> {
            GameConfig activeGameConfig = this.gameConfigService.getActiveGameConfig();
            if (activeGameConfig != null) {
                e.onNext(activeGameConfig);
                e.onComplete();
            } else {
                Exception exception = new Exception("getActiveGameConfig is null");
                this.pushLogsDataHighway("BaseFeature", "getActiveGameConfig is null");
                e.onError(exception);
            }

        });
    }

    public boolean isUserLoggedIn() {
        PreferenceStore preferences = this.database.getPreferences();
        // Both the auth token and the session token must be non-empty; either one missing counts
        // as logged out.
        boolean isAuthTokenEmpty = CommonUtils.isEmpty(preferences.getAuthToken());
        boolean isSessionTokenEmpty = CommonUtils.isEmpty(preferences.getSessionToken());
        return !isAuthTokenEmpty && !isSessionTokenEmpty;
    }

    public boolean isMobileNumberVerified() {
        return this.database.getPreferences().getBoolean("is_mobile_number_phone_verified", false);
    }

    @Deprecated
    protected Observable<GameConfig> getActiveGameObservable() {
        return this.getActiveGameConfigs();
    }

    public NewEvents getLandingSourceEvent(String sourceUrlString, boolean isUserLoggedIn, JSONObject sourceinfo) {
        try {
            Uri sourceUri = Uri.parse(sourceUrlString);
            // Only a URL containing "utm" (case-sensitive) together with non-null source info
            // makes an event; any other input, or any exception while building it, returns null.
            // optString gives "" for a missing key, so absent utm fields become empty properties.
            if (sourceinfo != null && sourceUrlString != null && sourceUrlString.contains("utm")) {
                NewEvents landingPageEvent = new NewEvents("Campaign Landing", EventCategory.$UNKNOWN);
                landingPageEvent.addProperty("landingSource", sourceinfo.optString("utm_source"));
                landingPageEvent.addProperty("landingMedium", sourceinfo.optString("utm_medium"));
                landingPageEvent.addProperty("landingContent", sourceinfo.optString("utm_content"));
                landingPageEvent.addProperty("landindCampaign", sourceinfo.optString("utm_campaign"));
                landingPageEvent.addProperty("landingTerm", sourceinfo.optString("utm_term"));
                landingPageEvent.addProperty("landingRefId", sourceinfo.optString("utm_ref"));
                landingPageEvent.addProperty("additionalInfo", sourceUrlString);
                landingPageEvent.addProperty("landingPage", sourceUri.getPath());
                landingPageEvent.addProperty("isLoggedIn", isUserLoggedIn);
                return landingPageEvent;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public String getStringById(int resId, Object... args) {
        return this.platformServices.getString(resId, args);
    }

    public String getStringById(int resId) {
        return this.platformServices.getString(resId);
    }

    public ErrorModel getDefaultErrorModel() {
        ErrorModel errorModel = new ErrorModel(Strings.DefaultError.get(this));
        return errorModel;
    }

    public ErrorFeatureResponse mapError(Throwable throwable) {
        // Called for its side effect: on first use it loads the policy file and builds the static
        // per-API map that the lookups below read.
        this.getErrorPolicies();
        ErrorModel errorModel = this.getErrorModel(throwable);
        List<ApiErrorPolicy> applicablePolicies = this.getApplicableErrorPoliciesForApi(errorModel.getError().getApiEndPoint());
        // A message-code match takes precedence; only when none matches does the HTTP-code range
        // decide. The error model's getError() is assumed non-null here.
        ApiErrorPolicy messagePolicy = this.getErrorPolicyForMsgCode(applicablePolicies, errorModel.getError().getMsgCode());
        ApiErrorPolicy finalPolicy;
        if (messagePolicy == null) {
            finalPolicy = this.getErrorPolicyForHttpCode(applicablePolicies, errorModel.getError().getHttpCode());
        } else {
            finalPolicy = messagePolicy;
        }

        // finalPolicy may be null, in which case the response falls back to a message built from
        // the error model.
        return this.getErrorFeatureResponse(finalPolicy, errorModel);
    }

    public Observable<FeatureUpdate> subscribeFeatureUpdate() {
        return this.featureUpdatePublishSubject;
    }

    public void postFeatureUpdate(FeatureUpdate featureUpdate) {
        this.featureUpdatePublishSubject.onNext(featureUpdate);
    }

    public int getUserId() {
        // 0 when no user id has been stored.
        return this.database.getPreferences().getInt("user_id", 0);
    }

    public String getUserTeamName() {
        return this.database.getPreferences().getString("team_name", "");
    }

    private void prepareApiPolicyMap() {
        if (errorPolicies != null && errorPolicies.getApiErrorPolicies() != null) {
            // Each policy with a non-empty API URL is appended to its URL's list in file order;
            // empty URLs are dropped, so "" is never a key. Because lists are appended to, this
            // must run once per load, which getErrorPolicies does right after reading the file.
            Iterator policyIterator = errorPolicies.getApiErrorPolicies().iterator();

            while(policyIterator.hasNext()) {
                ApiErrorPolicy policy = (ApiErrorPolicy)policyIterator.next();
                if (!CommonUtils.isEmpty(policy.getApiUrl())) {
                    if (apiErrorPolicies.containsKey(policy.getApiUrl())) {
                        ((List)apiErrorPolicies.get(policy.getApiUrl())).add(policy);
                    } else {
                        List<ApiErrorPolicy> policyList = new ArrayList();
                        policyList.add(policy);
                        apiErrorPolicies.put(policy.getApiUrl(), policyList);
                    }
                }
            }

        }
    }

    private ErrorPolicies getErrorPolicies() {
        if (errorPolicies == null) {
            // The per-API map is built right after the read so the two static fields stay in step.
            errorPolicies = (ErrorPolicies) this.database.readJson("errorpolicy.json", ErrorPolicies.class);
            this.prepareApiPolicyMap();
        }

        return errorPolicies;
    }

    public ErrorModel getErrorModel(Throwable throwable) {
        return ErrorModelMapper.getInstance().map(throwable);
    }

    // Policies of the first key found in the endpoint, followed by the policies for all APIs
    private List<ApiErrorPolicy> getApplicableErrorPoliciesForApi(String apiEndPoint) {
        // This local list shadows the static map, hence the class-qualified references below.
        List<ApiErrorPolicy> apiErrorPolicies = new ArrayList();
        String actualKey = "";
        if (apiEndPoint == null) {
            apiEndPoint = "";
        }

        if (AppStateManager.apiErrorPolicies != null) {
            Iterator keyIterator = AppStateManager.apiErrorPolicies.keySet().iterator();

            String key;
            while(keyIterator.hasNext()) {
                key = (String)keyIterator.next();
                // The endpoint is lowercased before the substring test, so only lowercase keys can
                // match, and the uppercase "ALL" key never matches here. HashMap order is
                // unspecified, so when several keys occur in the endpoint, which one is chosen is
                // not fixed. Example: endpoint "/v1/User/Login" with key "login" selects the
                // "login" list.
                if (apiEndPoint.toLowerCase().contains(key)) {
                    actualKey = key;
                    break;
                }
            }

            // When no key matched, actualKey stays "", which is never a key, so nothing is added.
            if (AppStateManager.apiErrorPolicies.containsKey(actualKey)) {
                apiErrorPolicies.addAll(AppStateManager.apiErrorPolicies.get(actualKey));
            }

            // "ALL" policies come after the endpoint's own, so first-match searches prefer the
            // specific ones.
            if (AppStateManager.apiErrorPolicies.containsKey("ALL")) {
                apiErrorPolicies.addAll(AppStateManager.apiErrorPolicies.get("ALL"));
            }

            return apiErrorPolicies;
        } else {
            return apiErrorPolicies;
        }
    }

    private ApiErrorPolicy getErrorPolicyForMsgCode(List<ApiErrorPolicy> apiErrorPolicies, String msgCodeFromModel) {
        // A null or empty policy list, or an empty message code, means no match.
        if (!CommonUtils.isNotEmpty(apiErrorPolicies)) {
            return null;
        } else if (CommonUtils.isEmpty(msgCodeFromModel)) {
            return null;
        } else {
            Iterator policyIterator = apiErrorPolicies.iterator();

            ApiErrorPolicy policy;
            // Returns the first policy whose message code equals the model's ignoring case;
            // policies with a null message code never match, as equalsIgnoreCase(null) is false.
            do {
                if (!policyIterator.hasNext()) {
                    return null;
                }
                policy = (ApiErrorPolicy)policyIterator.next();
            } while(!msgCodeFromModel.equalsIgnoreCase(policy.getMsgCode()));

            return policy;
        }
    }

    // Within the code range, only policies without a message code or with "ALL" apply
    private ApiErrorPolicy getErrorPolicyForHttpCode(List<ApiErrorPolicy> apiErrorPolicies, int httpCodeFromModel) {
        if (!CommonUtils.isNotEmpty(apiErrorPolicies)) {
            return null;
        } else {
            for (ApiErrorPolicy policy : apiErrorPolicies) {
                // Bounds are inclusive and getCodeRange() must be non-null. Example: range 500–599
                // with HTTP 503 returns a policy whose message code is empty or "all", but skips
                // one with "E42", so code-specific policies apply only through
                // getErrorPolicyForMsgCode.
                if (policy.getCodeRange().getLowerBound() <= httpCodeFromModel && policy.getCodeRange().getUpperBound() >= httpCodeFromModel) {
                    String strMsgCode = policy.getMsgCode();
                    boolean isEmpty = strMsgCode == null || strMsgCode.isEmpty();
                    if (isEmpty || strMsgCode.equalsIgnoreCase("ALL")) {
                        return policy;
                    }
                }
            }

            return null;
        }
    }

    private ErrorFeatureResponse getErrorFeatureResponse(ApiErrorPolicy policy, ErrorModel errorModel) {
        ErrorFeatureResponse response = new ErrorFeatureResponse();
        ErrorMessage errorMessage = null;
        // With both policy and model, the message comes from the default messages for the policy's
        // action, else from the model, and the response is marked as handled. With a model but no
        // policy, the model's message is shown. With no model, neither branch runs and
        // handledByPolicy is never set.
        if (policy != null && errorModel != null) {
            errorMessage = this.getDefaultErrorMessage(errorModel, policy.getActionEnum());
            if (errorMessage == null) {
                errorMessage = ErrorMessage.createFromErrorModel(errorModel);
            }

            response.setHandledByPolicy(true);
            response.setAction(policy.getActionEnum());
        } else if (errorModel != null) {
            errorMessage = ErrorMessage.createFromErrorModel(errorModel);
            response.setAction(ErrorActionEnum.SHOW_ERROR_MESSAGE);
        }

        // Last-resort message from the string resources, so the response always carries data.
        if (errorMessage == null) {
            String apiErrorString = this.dataProvider.getDevice().getContext().getString(R.string.error_msg_api_failure);
            errorMessage = new ErrorMessage("", apiErrorString);
            response.setAction(ErrorActionEnum.SHOW_ERROR_MESSAGE);
        }

        if (errorModel != null && errorModel.getError() != null) {
            response.setEndpoint(errorModel.getError().getApiEndPoint());
            response.setStatusCode(errorModel.getError().getHttpCode());
        }

        // Server-error override: for an HTTP code from 500 to 599 on an endpoint listed in
        // errorMessages (exact key match), that text replaces any message chosen above, policy
        // messages included, while the action stays as set. Example: a listed endpoint with 503
        // gets the mapped text; with 404 it keeps the earlier message.
        if (errorModel != null && errorModel.getError() != null && errorModel.getError().getApiEndPoint() != null && !errorModel.getError().getApiEndPoint().isEmpty() && this.errorMessages.containsKey(errorModel.getError().getApiEndPoint()) && errorModel.getError().getHttpCode() >= 500 && errorModel.getError().getHttpCode() <= 599) {
            errorMessage = new ErrorMessage("", this.errorMessages.get(errorModel.getError().getApiEndPoint()));
        }

        response.setData((ErrorMessage)errorMessage);
        return response;
    }

    // A later matching message replaces an earlier one
    private ErrorMessage getDefaultErrorMessage(ErrorModel errorModel, ErrorActionEnum actionEnumFromModel) {
        // Loads the policies if needed; expects getDefaultMessages(), each message's
        // getActionEnums() and errorModel.getError() to be non-null.
        ErrorPolicies policies = this.getErrorPolicies();
        ErrorMessage errorMessage = null;
        if (policies != null) {
            Iterator defaultMessageIterator = policies.getDefaultMessages().iterator();

            while(defaultMessageIterator.hasNext()) {
                DefaultErrorMessage defaultErrorMessage = (DefaultErrorMessage)defaultMessageIterator.next();
                // Every default-message group whose inclusive code range holds the HTTP code is
                // scanned, not only the first one.
                if (defaultErrorMessage.getCodeRange() != null && defaultErrorMessage.getCodeRange().getLowerBound() <= errorModel.getError().getHttpCode() && defaultErrorMessage.getCodeRange().getUpperBound() >= errorModel.getError().getHttpCode()) {
                    List<StateErrorMessage> tempActionMsgList = defaultErrorMessage.getMessages();
                    if (tempActionMsgList != null) {
                        Iterator stateMessageIterator = tempActionMsgList.iterator();

                        while(stateMessageIterator.hasNext()) {
                            StateErrorMessage stateErrorMessage = (StateErrorMessage)stateMessageIterator.next();
                            if (stateErrorMessage != null) {
                                Iterator actionIterator = stateErrorMessage.getActionEnums().iterator();

                                while(actionIterator.hasNext()) {
                                    ErrorActionEnum errorActionEnum = (ErrorActionEnum)actionIterator.next();
                                    if (errorActionEnum == actionEnumFromModel) {
                                        errorMessage = stateErrorMessage.getMessage();
                                        // Leaves only the action loop; scanning continues through
                                        // later state messages and groups.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return errorMessage;
    }

    /**
     * The app's update prompt from the app init's rules (GET /init/v3), fetched as the React module's getAppInit
     * fetches them; it may be dismissed unless the installed version must update.
     */
    public Observable<Serializable> checkForUpdate() {
        // Each call builds a new AppController; the map runs per emitted init and needs its
        // version update model to be non-null.
        return new AppController().getAppInitObservable().map(init -> {
            VersionUpdateModel rules = init.getVersionUpdateModel();
            return (Serializable) VersionUpdateUtils.buildMap(init.getUpgradeMessageTitle(), init.getUpgradeDescription(),
                    init.getImageUrl(), rules.getAppUrl(), "chat_window", !VersionUpdateUtils.isForceUpdate(rules));
        });
    }

    public void shareText(String string, String url) {
        this.platformServices.shareText(string, url);
    }

    public void trackEvent(NewEvents dream11Event, EventTracker... eventTrackers) {
        // Attaches the active game config as of this call; with no trackers passed, the list
        // handed on is empty.
        this.eventService.trackEvent(dream11Event, this.getActiveGameConfig(), Arrays.asList(eventTrackers));
    }

    public void trackEvent(AnalyticsEvent dream11Event, EventTracker... eventTrackers) {
        this.eventService.trackEvent(dream11Event, this.getActiveGameConfig(), Arrays.asList(eventTrackers));
    }

    /** An event by name with text properties. */
    public void track(String eventName, Map<String, String> properties) {
        // Each entry becomes a text property in the map's iteration order, then the event goes out
        // through trackEvent with no trackers.
        NewEvents event = new NewEvents(eventName);
        for (Map.Entry<String, String> property : properties.entrySet()) {
            event.addProperty(property.getKey(), property.getValue());
        }
        trackEvent(event);
    }

    public void trackCodegenEvent(NewEvents dream11Event, EventTracker... eventTrackers) {
        this.eventService.trackCodegenEvent(dream11Event, this.getActiveGameConfig(), Arrays.asList(eventTrackers));
    }

    public void setScreenName(String s, EventTracker... eventTrackers) {
        this.eventService.setScreenName(s);
    }

    public boolean isSelfProfile(int userId) {
        // False when there is no database; with no stored id, the default 0 matches a userId of 0.
        return this.database == null ? false : userId == this.database.getPreferences().getInt("user_id", 0);
    }

    public void setActiveGame(String activeGame) {
        this.serviceProvider.getGameConfigService().setActiveGame(activeGame);
    }

    public GameConfig getGameByWlsId(String wlsId) {
        return this.serviceProvider.getGameConfigService().getGameByWlsId(wlsId);
    }

    public List<GameConfig> getGames() {
        return this.serviceProvider.getGameConfigService().getGames();
    }

    public GameConfig getGameByWlsSlug(String wlsSlug) {
        return this.serviceProvider.getGameConfigService().getGameByWlsSlug(wlsSlug);
    }

    public Observable<List<GameConfig>> getGamesObservable() {
        return this.serviceProvider.getGameConfigService().getGamesObservable();
    }

    public String getCurrentScreenName() {
        return this.eventService.getCurrentScreenName();
    }

    public String getActiveScreenNameForCLEvents() {
        return this.eventService.getActiveScreenNameForCLEvents();
    }

    public GameConfig getGameByGameId(String gameId) {
        return this.serviceProvider.getGameConfigService().getGameByGameId(gameId);
    }

    public String getSite() {
        // Requires an active game config; isDreamTeamEnabled instead treats a missing config as
        // false.
        return this.getActiveGameConfig().getWLSSlug();
    }

    public boolean isDreamTeamEnabled() {
        GameConfig config = this.getActiveGameConfig();
        return config != null ? config.isDreamTeamEnabled() : false;
    }

    /** Whether onboarding is still to come, as the React screens take it. */
    public boolean getOnboardingFlag() {
        return this.isOnBoarding();
    }

    public DeviceInfo getDeviceInfo() {
        return this.dataProvider.getDevice();
    }

    public String getGameId() {
        // Requires an active game config.
        return this.getActiveGameConfig().getGameId();
    }

    public boolean isLocalisationEnabled() {
        boolean isLocalisationEnabled = this.serviceProvider.getConfigService().getBoolean("is_localisation_enabled");
        // Each call that finds the flag on also pushes the current disabled-language list to
        // LocalisationManager.
        if (isLocalisationEnabled) {
            LocalisationManager.getInstance().setDisabledLanguages(this.dataProvider.getDevice().getContext(), this.getDisabledLanguages());
        }

        return isLocalisationEnabled;
    }

    public List<String> getDisabledLanguages() {
        return (List)this.serviceProvider.getConfigService().getObject("disabled_languages", ArrayList.class);
    }

    public boolean shouldSendBackgroundActivityEvent() {
        return this.serviceProvider.getConfigService().getBoolean("should_send_bkg_activity_event");
    }

    public List<String> getBannedStateIds() {
        String bannedStateIds = this.serviceProvider.getConfigService().getString("banned_state_ids_list");
        // Split on commas with no trimming: "1, 2" gives ["1", " 2"], and an empty string gives
        // [""]. The result is a fresh ArrayList, so callers may change it.
        String[] bannedStateIdsArray = bannedStateIds.split(",");
        List<String> bannedStateIdsList = new ArrayList(Arrays.asList(bannedStateIdsArray));
        return bannedStateIdsList;
    }

    public boolean isHaptikInitEnable() {
        return this.serviceProvider.getConfigService().getBoolean("is_haptik_init_enable");
    }

    public boolean shouldRemoveNonAsciiChar() {
        return this.serviceProvider.getConfigService().getBoolean("remove_unsafe_char");
    }

    public boolean isRNBottomTabsEnabled() {
        // Both the remote config and the React Native config must enable the same flag.
        return this.serviceProvider.getConfigService().getBoolean("is_rn_bottom_tabs_side_drawer_enabled") && this.serviceProvider.getReactNativeService().getConfig().getBoolean("is_rn_bottom_tabs_side_drawer_enabled");
    }

    public boolean isPhoneBookSynced() {
        // Defaults to false when the flag was never saved; the key comes from PREF_IS_SYNCED,
        // which is not final.
        return this.dataProvider.getDevice().getDatabase().getPreferences().getBoolean(PREF_IS_SYNCED, false);
    }

    public String getUtmRedirection() {
        String redirectionScreen = "";

        try {
            // Returns the first utm_source pair with a non-null value; otherwise, or if reading
            // the store throws, it returns "" after printing the stack trace.
            UTMParams uTMParams = (new UtmHelper()).getUtmStore().getUtmParams();
            if (uTMParams != null) {
                Iterator pairIterator = uTMParams.getNamedValuePair().iterator();

                while(pairIterator.hasNext()) {
                    NameValuePair pair = (NameValuePair)pairIterator.next();
                    if (pair.getName().equals("utm_source") && pair.getValue() != null) {
                        redirectionScreen = pair.getValue();
                        return redirectionScreen;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return redirectionScreen;
    }

    public Boolean isNotificationUnsubscribed() {
        // True when notifications for the app are turned off in the system settings.
        return !NotificationManagerCompat.from(this.dataProvider.getDevice().getContext()).areNotificationsEnabled();
    }

    public Long getTokenReqCoolOffPeriodInMillis() {
        return this.serviceProvider.getConfigService().getLong("token_req_cool_off_in_millis");
    }

    public String getAppSHA1() {
        StringBuilder stringBuilder = new StringBuilder();
        // Joins package name, signature, version name and version code with "###", e.g.
        // "pkg###sig###1.0###10", then hashes the result; a change in any part changes the hash.
        String buildSignature = (String)stringBuilder.append(this.dataProvider.getDevice().getAppPackageName()).append("###").append(this.dataProvider.getDevice().getAppSignature()).append("###").append(this.dataProvider.getDevice().getAppVersionName()).append("###").append(this.dataProvider.getDevice().getAppVersionCode()).toString();
        return this.dataProvider.getDevice().sha1(buildSignature);
    }

    public void pushLogsDataHighway(String tag, String text) {
        // Wraps tag and text in a log event and sends it through trackEvent with no trackers.
        this.trackEvent(new LogEvent(new LogMessage(text), new LogTag(tag)));
    }

    /** The promotion banners the arguments ask for, on the active game's site (o.PromotionPresenter). */
    public Observable<com.apollographql.apollo.api.Response<com.app.dream11.core.service.graphql.api.MyPromotionsQuery.Data>> fetchPromotions(common.PromotionArguments arguments) {
        // Requires an active game config; the third argument is passed as null.
        return this.serviceProvider.graphQl().fetchMyPromotions(getActiveGameConfig().getWLSSlug(), arguments, null);
    }

    /** The tour's match information on the active game's site: its next active match (o.PromotionPresenter's tour links). */
    public Observable<com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery.Data> fetchFeedBanner(int tourId) {
        return this.serviceProvider.graphQl().fetchMatchInfoFromTourId(getActiveGameConfig().getWLSSlug(), tourId);
    }

    /** Whether generic tour links go on to the tour's next match: the config flag of that name. */
    public Boolean isYesterdayAllowed() {
        return this.serviceProvider.getConfigService().getBoolean("is_yesterday_allowed");
    }

    // The app feature's members that common.FeatureProvider reads, each handed on to the app's own class.

    /** Onboarding enabled and not yet shown on this install (fonts.FeatureFactory.AppFeature's). */
    public boolean isOnboardingPending() {
        return FeatureFactory.AppFeature.INSTANCE.isOnboardingPending();
    }

    public DeviceInfo.Storage getStorage() {
        return this.database.getStorage();
    }

    /** The app init (GET /init/v3), as the update check fetches it. */
    public Observable<AppInit> getAppInitObservable() {
        return new AppController().getAppInitObservable();
    }

    /** The query parameters the server config gives the app's links ("app_query_params"). */
    public String getAppQueryParams() {
        return this.serviceProvider.getConfigService().getString("app_query_params");
    }

    /** Turns the app's feature switch (the flag React reads as isFeatureSwitchEnabled) on or off. */
    public void setFeatureEnabled(boolean enabled) {
        app.FeatureFlags.putValue("is_feature_switch_enabled", enabled);
    }

    public SessionManager.Session getSession() {
        // Reaches the session through ServiceFactory rather than through the providers given to
        // the constructor.
        return ServiceFactory.getInstance().getSessionServices().getSessionManager().getSession();
    }

    public String getUserName() {
        return new core.UserProfileStore().getUserName();
    }

    /** The retry count the device's settings store. */
    public int getStoredCount() {
        return this.getDeviceInfo().getRetryCountOrDefault();
    }

    public String getSiteId() {
        return FeatureFactory.AppFeature.INSTANCE.getSiteId();
    }

    /** The signed-in user's logout (the login feature's), run when subscribed. */
    public Observable<Boolean> logout() {
        return ServiceFactory.getInstance().getUserSessionManager().logOutUser();
    }

    /** Pushes the value to the user's profile on the analytics' CleverTap tracker. */
    public void setUserValue(String value) {
        FeatureFactory.AppFeature.INSTANCE.tabSource().pushProfile(value);
    }

    public void setDeviceToken(String token) {
        this.database.getPreferences().savePushToken(token);
    }

    /** AppsFlyer's conversion data, each as it comes (the analytics' AppsFlyer tracker). */
    public Observable<Map<String, String>> getAppsFlyerDataStream() {
        return FeatureFactory.AppFeature.INSTANCE.tabSource().subscribeEvents(EventTracker.APPSFLYER);
    }

    /** The active game's name, empty when it has none. */
    public String getCurrentGameName() {
        // Requires an active game config; a null game name becomes "".
        return java.util.Objects.toString(this.getActiveGameConfig().getGameName(), "");
    }

    /** Fetches the feature flags again. */
    public void refreshState() {
        app.FeatureFlags.refresh();
    }

    /** The attribution data's id (AppsFlyer's, as the requests send it), empty until it comes. */
    public String getAttributionData() {
        AppsFlyerData data = this.dataProvider.getEventData().getAppsFlyerData();
        return data == null ? "" : java.util.Objects.toString(data.getAppsFlyerId(), "");
    }

    /** The app has finished its start. */
    public boolean isReady() {
        return DreamApplication.getInstance().isBootComplete();
    }
}
