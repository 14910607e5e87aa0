/*
 * Turns incoming deep links into navigation targets. A URL or push payload is parsed into a flat
 * JSONObject keyed by a pushType, stored in this handler, and later mapped to an Observable of the
 * FlowState for the screen to open. handleDeeplink and processDeeplink fill deeplinkUrl and
 * deeplinkData and run side effects: storing a referral code, promo id or device id, and loading
 * flags or syncing mock experiments. resolveDeeplinkFlow builds the FlowState from that stored
 * data plus login, onboarding and verification state, stamps the UTM reference on it and clears
 * the stored link when the item is emitted. getFlowStateForUrl and getPromotionFlowState map a URL
 * without touching the stored link, and most parse or lookup failures are caught and end on the
 * home or login screen.
 */
package o;

import android.text.TextUtils;
import android.util.Base64;

import app.FeatureFlags;

import com.apollographql.apollo.api.Response;

import com.app.dream11.chat.chatflowstates.AddParticipantsFlowState;
import com.app.dream11.chat.chatflowstates.CreateAutomaticContest;
import com.app.dream11.chat.chatflowstates.CreatePrivateContestFlowState;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.chat.chatflowstates.GroupLeaderboardHomeFlowState;
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState;
import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType;
import com.app.dream11.core.event.EventType;
import com.app.dream11.core.service.graphql.api.MatchDataQuery;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.fragment.MatchData;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.UTMParams;
import com.app.dream11.model.FeatureUpdate;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.myprofile.FollowFollowersListFlowState;
import com.app.dream11.myprofile.changeteamname.ChangeTeamNameFlowState;
import com.app.dream11.myprofile.profilerevamp.careerstatsdrilldownview.SkillScoreFlowState;
import com.app.dream11.social.SocialHelper;
import com.app.dream11.social.contactsync.features.ContactsType;
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState;
import com.app.dream11.teamselection.CreateTeamFlowState;
import com.app.dream11.utils.FlowStates;
import com.garmeza.feature.react.ReactRoute;

import common.CrashReporter;
import common.DeviceInfo;
import common.ServiceProvider;

import core.GraphQlRepository;

import fonts.DebugLog;
import fonts.FeatureFactory;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;
import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class DeepLinkHandler extends AppStateManager {
    /**
     * Set only by handleDeeplink for a silent, non-empty URL. It gates trackDeeplinkEvents and,
     * through resolveDeeplinkFlow, the onboarding branches of buildFlowState; clearDeeplink resets
     * it.
     */
    private boolean onboardingDeeplink = false;
    /**
     * Parsed payload of the current link, and an empty object after clearDeeplink or an empty URL.
     * getFlowState and the UTM helpers read it, so it must be filled before resolveDeeplinkFlow
     * runs.
     */
    private JSONObject deeplinkData = null;
    /**
     * Whether onboarding for the link counts as done; buildFlowState routes a logged-in onboarding
     * user to onboarding screens only while this is false. clearDeeplink does not reset it.
     */
    private boolean handled = false;
    /**
     * Emits a FeatureUpdate when an onboarding offers link with a positive offerId arrives; a
     * PublishSubject does not replay, so only observers already subscribed see it.
     */
    private final PublishSubject<FeatureUpdate> featureUpdates = PublishSubject.create();
    /**
     * Set to SyncMode.DEFAULT in the constructor, while experiment syncing in this class goes
     * through SyncMode's static methods.
     */
    private SyncMode syncMode;
    /**
     * Raw URL of the current link, passed into the UTM parameters; clearDeeplink empties it.
     */
    private String deeplinkUrl = "";
    protected GraphQlRepository remoteConfig;
    /**
     * Receives each referral code found in a payload just before it is persisted; late subscribers
     * miss earlier codes because a PublishSubject keeps no history.
     */
    private PublishSubject<String> referralSubject;
    /**
     * Supplies the device id used for flag loading and experiment sync; storeDeviceId and
     * storeDeviceIdFromJson overwrite that id.
     */
    private DeviceInfo deviceInfo;

    /**
     * The GraphQL repository comes from the global component rather than the injected arguments,
     * and the device info from the data provider, so both must be ready before this handler is
     * built.
     */
    @Inject
    public DeepLinkHandler(IAppDataProvider dataProvider, ServiceProvider appSettings) {
        super(dataProvider, appSettings);
        FeatureFlags flagFetcher = FeatureFlags.INSTANCE;
        this.syncMode = SyncMode.DEFAULT;
        this.remoteConfig = AppInjector.getComponent().getGraphQlRepository();
        this.deviceInfo = dataProvider.getDevice();
        this.referralSubject = PublishSubject.create();
    }

    public void handleDeeplink(String url, boolean silent) {
        DebugLog.log(url);
        this.deeplinkUrl = url;
        // With silent set and a non-empty URL, the link counts as onboarding and the
        // showOnboarding query value decides handled: false or any non-true text gives handled
        // true, while true or a missing value gives false. Without silent neither field changes.
        if (silent && !TextUtils.isEmpty(url)) {
            this.onboardingDeeplink = true;
            String showOnboardingURL = UrlUtils.getQueryParam(this.deeplinkUrl, "showOnboarding");
            setHandled(!TextUtils.isEmpty(showOnboardingURL) && !Boolean.parseBoolean(showOnboardingURL));
        }
        String str = this.deeplinkUrl;
        // A null or empty URL yields an empty payload, so every step below finds no keys and does
        // nothing.
        if (str != null && !str.isEmpty()) {
            this.deeplinkData = parseDeeplink(this.deeplinkUrl);
        } else {
            this.deeplinkData = new JSONObject();
        }
        // Order matters: the device id from the link is stored first so fetchFlagValues and
        // applyMockExperiments use it, and trackDeeplinkEvents depends on onboardingDeeplink set
        // above.
        storeDeviceIdFromJson(this.deeplinkData);
        storeReferralCode(this.deeplinkData);
        storePromoId(this.deeplinkData);
        trackDeeplinkEvents(this.deeplinkData);
        fetchFlagValues(this.deeplinkData);
        applyMockExperiments(this.deeplinkData);
    }

    /**
     * Acts only when the payload has getLatestFlagValues: true reloads flags for the current
     * device id, false clears them. Query values are strings, which getBoolean accepts when they
     * spell true or false in any case; other text throws and is only logged.
     */
    private void fetchFlagValues(JSONObject data) {
        try {
            if (data != null && data.has("getLatestFlagValues")) {
                if (data.getBoolean("getLatestFlagValues")) {
                    FeatureFlags.loadFeatures(this.deviceInfo.getDeviceId());
                } else {
                    FeatureFlags.clear();
                }
            }
        } catch (JSONException mE) {
            DebugLog.log("Unable to get flag fetch confirmation " + mE);
        }
    }

    /**
     * Same choice as fetchFlagValues for a caller holding a Boolean directly; a null argument
     * throws inside the try and is only logged.
     */
    public void applyFlagFetch(Boolean applyFlags) {
        try {
            if (applyFlags.booleanValue()) {
                FeatureFlags.loadFeatures(this.deviceInfo.getDeviceId());
            } else {
                FeatureFlags.clear();
            }
        } catch (Exception mException) {
            DebugLog.log("Unable to get flag fetch confirmation " + mException);
        }
    }

    /**
     * Acts only on a non-empty getMockDRSExperiments value: 1 enables DRS before syncing, any
     * other number just syncs for the current device id. Non-numeric text makes getInt throw, so
     * nothing syncs and only a stack trace is printed.
     */
    public void applyMockExperiments(JSONObject data) {
        try {
            if (data != null && data.has("getMockDRSExperiments")) {
                if (!data.getString("getMockDRSExperiments").isEmpty()) {
                    if (data.getInt("getMockDRSExperiments") == 1) {
                        SyncMode.enableDrs();
                    }
                    SyncMode.syncFlags(this.deviceInfo.getDeviceId());
                }
            }
        } catch (Exception mE) {
            mE.printStackTrace();
        }
    }

    /**
     * Boolean form of applyMockExperiments; the sync runs whether or not DRS was enabled first.
     */
    public void applyExperiments(Boolean applyExperiments) {
        try {
            if (applyExperiments.booleanValue()) {
                SyncMode.enableDrs();
            }
            SyncMode.syncFlags(this.deviceInfo.getDeviceId());
        } catch (Exception mE) {
            mE.printStackTrace();
        }
    }

    /**
     * Copies a non-empty deviceId from the payload, but only while UrlUtils.allowEmpty is false; a
     * missing key or empty value keeps the current id.
     */
    private void storeDeviceIdFromJson(JSONObject deeplinkData) {
        try {
            if (!UrlUtils.allowEmpty && deeplinkData != null && deeplinkData.has("deviceId") && !deeplinkData.getString("deviceId").isEmpty()) {
                this.deviceInfo.setDeviceId(deeplinkData.getString("deviceId"));
            }
        } catch (JSONException mE) {
            DebugLog.log("Unable to get deviceId " + mE);
        }
    }

    /**
     * Stores a non-empty id, and an empty one only when UrlUtils.allowEmpty is true; a null id
     * throws on isEmpty.
     */
    public void storeDeviceId(String deviceId) {
        if (!deviceId.isEmpty() || UrlUtils.allowEmpty) {
            this.deviceInfo.setDeviceId(deviceId);
        }
    }

    /**
     * Handles a push or attribution payload. With deeplinkUrl, that URL is parsed and the payload
     * keys are merged over the parsed ones; with only pushType, the payload is used as-is. With
     * neither, deeplinkData keeps its earlier value and the referral and promo steps below run
     * again on it.
     */
    public void processDeeplink(JSONObject data) {
        if (data != null) {
            DebugLog.log(data.toString());
        }
        if (data != null && data.has("deeplinkUrl")) {
            try {
                this.deeplinkUrl = data.getString("deeplinkUrl");
                // The payload wins on shared keys, so a push can override what the URL path
                // produced; a parse or merge failure leaves deeplinkData unchanged and only prints
                // a trace.
                this.deeplinkData = mergeJson(data, parseDeeplink(this.deeplinkUrl));
            } catch (Exception mE) {
                mE.printStackTrace();
            }
        } else if (data != null && data.has("pushType")) {
            this.deeplinkData = data;
        }
        storeReferralCode(this.deeplinkData);
        storePromoId(this.deeplinkData);
    }

    /**
     * Returns the other argument when one is null. Otherwise copies each key of a into b as text,
     * overwriting b, and returns the mutated b: a = {offerId: 5} and b = {pushType: home, offerId:
     * "7"} give offerId "5". An exception stops the copy part-way, keeping keys already copied.
     */
    private static JSONObject mergeJson(JSONObject a, JSONObject b) {
        if (a == null && b == null) {
            return null;
        }
        if (a == null && b != null) {
            return b;
        }
        if (a != null && b == null) {
            return a;
        }
        try {
            Iterator<String> keys = a.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                b.put(key, a.getString(key));
            }
        } catch (Exception mE) {
            mE.printStackTrace();
        }
        return b;
    }

    private void storeReferralCode(JSONObject deeplinkData) {
        try {
            // Any referralCode key, even an empty one, is published on referralSubject and then
            // saved under ref_invite_code; a failing read skips both.
            if (deeplinkData != null && deeplinkData.has("referralCode")) {
                this.referralSubject.onNext(deeplinkData.getString("referralCode"));
                DreamApplication.getInstance().getKeyValueStorage().putString("ref_invite_code", deeplinkData.getString("referralCode"));
            }
        } catch (Exception mE) {
            mE.printStackTrace();
        }
    }

    private void storePromoId(JSONObject deeplinkData) {
        try {
            // Saves offerId as promoId only when it reads as an integer above zero; parseDeeplink
            // stores it as a string, which getInt parses. Zero, negative or non-numeric values
            // leave the stored id unchanged.
            if (deeplinkData != null && deeplinkData.has("offerId") && deeplinkData.getInt("offerId") > 0) {
                DreamApplication.getInstance().getKeyValueStorage().putInt("promoId", deeplinkData.getInt("offerId"));
            }
        } catch (Exception mE) {
            mE.printStackTrace();
        }
    }

    public void trackDeeplinkEvents(JSONObject deeplinkData) {
        try {
            // Acts only for onboarding links. A rewards link saves its promoCode, empty when
            // absent, to preferences for later use; an offers link whose offerId reads above zero
            // emits a deferred-data FeatureUpdate.
            if (this.onboardingDeeplink && deeplinkData != null) {
                if ("rewards".equals(deeplinkData.optString("pushType"))) {
                    String promoCode = deeplinkData.optString("promoCode");
                    this.deviceInfo.getStorage().getPreferences().putString("upc_promocode_from_deeplink", promoCode);
                }
                if (deeplinkData.optString("pushType").equals("alneren_offers") && deeplinkData.optInt("offerId") > 0) {
                    this.featureUpdates.onNext(new FeatureUpdate(EventType.DEFER_DEEPLINK_APPSFLYERS_DATA_RECEIVED));
                }
            }
        } catch (Exception mE) {
            mE.printStackTrace();
        }
    }

    /**
     * Parameter names differ from the slots they reach. Traced by position through
     * getFlowStateForObject, appIsStarted ends in loggedIn, isSplash in onBoarding, show in
     * onboardingDeeplink, showTutorial in handled, isEmailVerified in verifyMobile and name in
     * addName; resolveDeeplinkFlow passes its arguments in this order.
     */
    public Observable<FlowState> getFlowState(boolean appIsStarted, boolean isSplash, boolean show, boolean showTutorial, boolean isEmailVerified, boolean name) {
        return getFlowStateForObject(this.deeplinkData, showTutorial, appIsStarted, isSplash, show, isEmailVerified, name);
    }

    public Observable<FlowState> getFlowStateForUrl(String url) {
        // Maps a URL without touching the stored link. By position this calls buildFlowState with
        // handled and loggedIn true and every other flag false, so the logged-in switch is reached
        // directly, though a fair-play flag still wins.
        return getFlowStateForObject(parseDeeplink(url), true, true, false, false, false, false);
    }

    public Observable<FlowState> getPromotionFlowState(MyPromotionsQuery.PromotionFeedBanner feedBanner) {
        String url = feedBanner.getRedirectUrl();
        // A missing redirection type or an empty URL skips to the empty Observable below, which
        // completes without emitting any state.
        if (feedBanner.getRedirectionType() != null) {
            if (!TextUtils.isEmpty(url)) {
                // ordinalMap gives 1 for inside-app, 2 for outside-app and 0 for any other
                // redirection type, which falls to the default and is parsed like a normal
                // deeplink URL.
                switch (RedirectionTypeMap.ordinalMap[feedBanner.getRedirectionType().ordinal()]) {
                    case 1:
                        FlowState webView = new FlowState(FlowStates.WEBVIEW);
                        // A blank title is sent as an empty string, so the web view always
                        // receives a title extra.
                        String title = !UrlUtils.isBlank(feedBanner.getTitle()) ? feedBanner.getTitle() : "";
                        webView.putExtra("title", title);
                        webView.putExtra("url", url);
                        return Observable.just(webView);
                    case 2:
                        FlowState outsideApp = new FlowState(FlowStates.DEEPLINK_OUTSIDE_APP);
                        outsideApp.putExtra("url", url);
                        return Observable.just(outsideApp);
                    default:
                        return getFlowStateForUrl(url);
                }
            }
        }
        return Observable.empty();
    }

    public Observable<FlowState> getFlowStateForObject(JSONObject data, boolean showTutorial, boolean show, boolean isEmailVerified, boolean appIsStarted, boolean isSplash, boolean name) {
        // Public pass-through; by position showTutorial becomes handled, show becomes loggedIn,
        // isEmailVerified becomes onBoarding, appIsStarted becomes onboardingDeeplink, isSplash
        // becomes verifyMobile and name becomes addName.
        return buildFlowState(data, showTutorial, show, isEmailVerified, appIsStarted, isSplash, name);
    }

    /** Picks the screen a deeplink leads to, depending on login and onboarding state. */
    private Observable<FlowState> buildFlowState(JSONObject data, boolean handled, boolean loggedIn, boolean onBoarding, boolean onboardingDeeplink, boolean verifyMobile, boolean addName) {
        // Read back only by the rewards case, which runs for logged-in users, so there it is HOME
        // unless that case replaces it.
        FlowState flowState = new FlowState(FlowStates.HOME);
        if (!loggedIn) {
            flowState = new FlowState(FlowStates.LOGIN_SELECTION);
        } else if (isFairPlayViolation()) {
            return Observable.just(new FlowState(FlowStates.FAIR_PLAY_VIOLATION));
        }
        // A non-empty payload is routed by pushType, or by utm_source when pushType is absent; a
        // payload with neither ends at HOME or LOGIN_SELECTION after this routing.
        if (data != null && data.length() > 0) {
            String pushType;
            if (data.has("pushType")) {
                pushType = data.optString("pushType");
            } else if (data.has("utm_source")) {
                pushType = data.optString("utm_source");
            } else {
                pushType = null;
            }
            if (pushType != null) {
                // For logged-in users the checks run in fixed order: add-name, then unhandled
                // onboarding, then mobile verification, and only then the pushType switch. Each
                // earlier check wins and still carries the payload through attachLaunchData.
                if (loggedIn) {
                    if (addName) {
                        return Observable.just(attachLaunchData(data, new FlowState(FlowStates.ON_BOARDING_ADD_NAME)));
                    }
                    if (onBoarding && !handled) {
                        // During unhandled onboarding an offers link opens the onboarding discount
                        // sheet; every other type opens the onboarding match centre.
                        if ("alneren_offers".equals(pushType)) {
                            return Observable.just(attachLaunchData(data, new FlowState(FlowStates.DISCOUNT_BOTTOMSHEET_ONBOARDING)));
                        }
                        FlowState onboardingState = new FlowState(FlowStates.ON_BOARDING_MATCH_CENTER);
                        // An onboarding deeplink turns off the change-sport option on the match
                        // centre.
                        if (onboardingDeeplink) {
                            onboardingState.putExtra("shouldShowChangeSport", false);
                        }
                        return Observable.just(attachLaunchData(data, onboardingState));
                    }
                    if (verifyMobile) {
                        return Observable.just(attachLaunchData(data, new FlowState(FlowStates.ACTION_VERIFY_MOBILE_NUMBER)));
                    }
                    // Every case returns except home and the group leaderboard cases whose groupId
                    // or source read fails; those break out to HOME with launch data after the
                    // switch. Unknown types get plain HOME without launch data.
                    switch (pushType) {
                        case "slRoundDetail": {
                            // parseDeeplink stores these ids as strings; optInt parses numeric
                            // strings and falls back to -1 for empty or non-numeric ones. A path
                            // missing any of the three segments, or the paid season-long flag
                            // being off, yields HOME.
                            int tourId = data.optInt("tourId", -1);
                            String wlsId = data.optString("wlsId", "");
                            int roundId = data.optInt("roundId", -1);
                            if (tourId != -1 && !TextUtils.isEmpty(wlsId) && roundId != -1 && isPaidSeasonLongEnabled()) {
                                FlowState roundState = new FlowState(FlowStates.SEASON_LONG_ROUND_DETAIL);
                                roundState.putExtra("wlsId", wlsId);
                                roundState.putExtra("tourId", tourId);
                                roundState.putExtra("roundId", roundId);
                                return Observable.just(attachLaunchData(data, roundState));
                            }
                            return Observable.just(new FlowState(FlowStates.HOME));
                        }
                        case "startDM":
                            return Observable.just(attachLaunchData(data, new FlowState(FlowStates.START_DM_RN)));
                        case "team_name_change":
                            return Observable.just(attachLaunchData(data, changeTeamNameState()));
                        case "chatWithUs":
                            return Observable.just(attachLaunchData(data, new FlowState(FlowStates.CHAT_WITH_US)));
                        case "verification": {
                            FlowState verificationState = new FlowState(FlowStates.VERIFICATION_RN);
                            verificationState.putExtra("source", "deeplink");
                            verificationState.putExtra("redirection_source", "deeplink");
                            verificationState.putExtra("redirect_to_verification_flow", "true");
                            // type comes from the payload's type key, or is empty when that key is
                            // absent.
                            verificationState.putExtra("type", getTypeParam(data));
                            return Observable.just(attachLaunchData(data, verificationState));
                        }
                        case "groupInfo":
                            return Observable.just(attachLaunchData(data, new FlowState(FlowStates.GROUP_DETAIL)));
                        case "dreamstreaks":
                            return Observable.just(new FlowState(FlowStates.STREAKS));
                        case "slContestDetail": {
                            int tourId = data.optInt("tourId", -1);
                            String wlsId = data.optString("wlsId", "");
                            int roundId = data.optInt("roundId", -1);
                            String contestId = data.optString("contestId", "");
                            if (tourId != -1 && !TextUtils.isEmpty(wlsId) && roundId != -1 && !TextUtils.isEmpty(contestId) && isPaidSeasonLongEnabled()) {
                                FlowState leagueState = new FlowState(FlowStates.SEASON_LONG_LEAGUE_DETAIL);
                                leagueState.putExtra("wlsId", wlsId);
                                leagueState.putExtra("tourId", tourId);
                                leagueState.putExtra("roundId", roundId);
                                leagueState.putExtra("contestId", contestId);
                                return Observable.just(attachLaunchData(data, leagueState));
                            }
                            return Observable.just(new FlowState(FlowStates.HOME));
                        }
                        case "timeout":
                            return Observable.just(attachLaunchData(data, new FlowState(FlowStates.STRATEGIC_TIMEOUT_INFO)));
                        case "accountbalance":
                            return Observable.just(getMyBalanceState());
                        case "groups":
                            // groupId is empty when the link carried no id query value.
                            return Observable.just(attachLaunchData(data, new GroupInviteFlowState(getGroupId(data))));
                        case "missions": {
                            // With missions off the user lands on HOME, which still receives the
                            // payload.
                            FlowStates target = isMissionEnabled() ? FlowStates.MISSION_LANDING : FlowStates.HOME;
                            return Observable.just(attachLaunchData(data, new FlowState(target)));
                        }
                        case "addcash":
                            return Observable.just(homeFlowState());
                        case "add_contacts_to_group":
                            // Needs groupId, which parseDeeplink sets only from a non-empty
                            // groupId query value; otherwise plain HOME.
                            if (data.has("groupId")) {
                                return Observable.just(attachLaunchData(data, new AddParticipantsFlowState(getGroupId(data), "deeplink", true, true, false)));
                            }
                            return Observable.just(new FlowState(FlowStates.HOME));
                        case "jit-winnings":
                            // With the experiment off the link is routed like ticketDetails, which
                            // needs a numeric requestId and the centralised help flag and
                            // otherwise gives HOME.
                            if (serviceProvider.getExperimentService().getExperimentService().getBooleanVariable("jit_winnings", "enabled", false)) {
                                return Observable.just(attachLaunchData(data, new FlowState(FlowStates.JIT_WINNINGS)));
                            }
                            return Observable.just(buildBalanceOrHomeState(data));
                        case "privatecontest":
                            try {
                                // tourID and matchId must read as integers, which numeric query
                                // strings do, and url must be present; any failure here returns
                                // HOME from the catch.
                                int tourId = data.getInt("tourID");
                                int matchId = data.getInt("matchId");
                                boolean hasGroup = data.has("groupId");
                                String groupId = data.optString("groupId");
                                // site is the URL piece extractIdFromPath recognises as a game, or
                                // null when none matches.
                                String site = extractIdFromPath(data.getString("url"));
                                // The only case that emits asynchronously: match data is fetched
                                // first, and a failed request or missing response data becomes
                                // HOME through onErrorReturnItem.
                                return fetchMatchData(tourId, matchId, site).map((Function<MatchData, FlowState>) matchData -> {
                                    String matchName = matchData.getName();
                                    MatchStatus status = matchData.getStatus();
                                    CreatePrivateContestFlowState contestState = new CreatePrivateContestFlowState(tourId,
                                            matchId, site, matchName, status, matchData.getStartTime(), hasGroup, "Deeplink", groupId, null,
                                            null, null, false, hasGroup, ContestCreationType.PRIVATE_CONTEST);
                                    return attachLaunchData(data, contestState);
                                }).onErrorReturnItem(new FlowState(FlowStates.HOME));
                            } catch (Exception e) {
                                return Observable.just(new FlowState(FlowStates.HOME));
                            }
                        case "search":
                            return Observable.just(buildFindPeopleState(data));
                        case "MARKET_PLACE":
                        case "MY_CONTEST":
                        case "MY_TEAMS":
                            // All three types share the league list screen; the openSubRoute extra
                            // written by putSubRouteParams carries which one was opened.
                            return Observable.just(attachLaunchData(data, buildSharedLeagueState(data)));
                        case "helpdesk":
                            return Observable.just(attachLaunchData(data, new FlowState(FlowStates.HELPDESK)));
                        case "friends":
                            return Observable.just(attachLaunchData(data, new FollowFollowersListFlowState(getUserId(), "", "deeplink", SocialHelper.FOLLOW_FOLLOWER.FRIENDS, true)));
                        case "createGroup":
                            return Observable.just(attachLaunchData(data, new FlowState(FlowStates.CREATE_GROUP_RN)));
                        case "hall-of-fame-winner-list":
                            return Observable.just(attachLaunchData(data, new FlowState(FlowStates.HALL_OF_FAME_WINNER_LIST)));
                        case "update-app":
                            return Observable.just(new FlowState(FlowStates.APP_UPDATE));
                        case "myContests":
                            return Observable.just(attachLaunchData(data, new FlowState(FlowStates.MY_CONTESTS)));
                        case "syncphonebook":
                            return Observable.just(buildContactSyncState(data, ContactsType.NONE));
                        case "blockedUsers": {
                            FlowState blockedState = new FlowState(FlowStates.BLOCKED_USERS);
                            blockedState.putExtra("source", "PrivacySettings");
                            return Observable.just(attachLaunchData(data, blockedState));
                        }
                        case "DM":
                            return Observable.just(attachLaunchData(data, new OneToOneChatFlowState(getGroupId(data), false, "deeplink", null, false, true, "none", "", null)));
                        case "chat":
                            return Observable.just(attachLaunchData(data, new GroupChatFlowState(getGroupId(data), "deeplink", null, false, false, true, true, "none", "", null)));
                        case "clan":
                            // An anonymous FlowState subclass copies source in its initializer; a
                            // missing source only prints a trace, and no launch data is attached.
                            return Observable.just(new FlowState(FlowStates.CLAN_HOME) {
                                {
                                    try {
                                        putExtra("source", data.getString("source"));
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            });
                        case "team":
                            return Observable.just(attachLaunchData(data, buildSharedTeamPreviewState(data)));
                        case "rules": {
                            FlowState rulesState = new FlowState(FlowStates.RULES);
                            rulesState.putExtra("shouldShowCrossIconOnWebview", true);
                            return Observable.just(attachLaunchData(data, rulesState));
                        }
                        case "hall-of-fame":
                            return Observable.just(attachLaunchData(data, new FlowState(FlowStates.HALL_OF_FAME_MATCHES)));
                        case "groupLeaderBoard":
                            return Observable.just(attachLaunchData(data, new GroupChatFlowState(getGroupId(data), "deeplink", null, true, false, true, true, "none", "", null)));
                        case "shareGroupLink":
                            if (data.has("groupId")) {
                                return Observable.just(attachLaunchData(data, new FlowState(FlowStates.GROUP_SHARE_RN)));
                            }
                            return Observable.just(new FlowState(FlowStates.HOME));
                        case "seasonLong": {
                            int tourId = data.optInt("tourId", -1);
                            String wlsId = data.optString("wlsId", "");
                            if (tourId != -1 && !TextUtils.isEmpty(wlsId) && isPaidSeasonLongEnabled()) {
                                FlowState seasonState = new FlowState(FlowStates.SEASON_LONG_HOME);
                                seasonState.putExtra("wlsId", wlsId);
                                seasonState.putExtra("tourId", tourId);
                                return Observable.just(attachLaunchData(data, seasonState));
                            }
                            return Observable.just(new FlowState(FlowStates.HOME));
                        }
                        case "centralisedHelpRac":
                            return Observable.just(buildCentralisedHelpState(true));
                        case "followers":
                            return Observable.just(attachLaunchData(data, new FollowFollowersListFlowState(getUserId(), "", "deeplink", SocialHelper.FOLLOW_FOLLOWER.FOLLOWERS, true)));
                        case "rewardsShop": {
                            FlowStates target = isNewLoyaltyEnabled() ? FlowStates.REWARDS : FlowStates.HOME;
                            return Observable.just(attachLaunchData(data, new FlowState(target)));
                        }
                        case "ticketDetails":
                            return Observable.just(buildBalanceOrHomeState(data));
                        case "rewards":
                            // An onboarding rewards link goes straight home; trackDeeplinkEvents
                            // has already saved its promo code.
                            if (onboardingDeeplink) {
                                return Observable.just(new FlowState(FlowStates.HOME));
                            }
                            // New loyalty wins over the RN rewards screen, which needs both its
                            // config flag and coupon experiment; with neither, flowState is still
                            // the HOME set at the top.
                            if (isNewLoyaltyEnabled()) {
                                flowState = new FlowState(FlowStates.HOME);
                            } else if (isRnRewardsEnabled() && isMyCouponsRnEnabled()) {
                                flowState = new FlowState(FlowStates.MY_REWARDS_RN);
                            }
                            return Observable.just(attachLaunchData(data, flowState));
                        case "centralisedHelp":
                            return Observable.just(buildCentralisedHelpState(false));
                        case "createTeam":
                            return Observable.just(attachLaunchData(data, buildCreateTeamState(data)));
                        case "responsible-play":
                            return Observable.just(new FlowState(FlowStates.RESPONSIBLE_PLAY));
                        case "createAutomaticContest":
                            // If groupId or source is missing, the trace is printed and control
                            // falls into the next case, which reads the same keys and so breaks to
                            // HOME with launch data.
                            try {
                                return Observable.just(new CreateAutomaticContest(data.getString("groupId"), data.getString("source")));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // falls through to the group leaderboard home handling
                        case "groupLeaderBoardHome":
                            try {
                                return Observable.just(new GroupLeaderboardHomeFlowState(data.getString("groupId"), data.getString("source")));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case "home":
                            // Breaks to the HOME state that carries launch data, unlike the
                            // default case which carries none.
                            break;
                        case "addBackups":
                            return Observable.just(attachLaunchData(data, buildAddBackupsState(data)));
                        case "responsiblePlay":
                            return Observable.just(buildResponsiblePlayState(data));
                        case "skillScore":
                            return Observable.just(attachLaunchData(data, new SkillScoreFlowState()));
                        case "phonebook-invite-contacts":
                            return Observable.just(buildContactSyncState(data, ContactsType.NON_DREAM11_CONTACTS));
                        case "requestcenter":
                            return Observable.just(attachLaunchData(data, new FlowState(FlowStates.REQUEST_CENTER_RN)));
                        case "tiersHome":
                            // The tier screen receives only its route and source, not the payload.
                            if (isTierEnabled()) {
                                FlowState tierState = new FlowState(FlowStates.TIER_HOME);
                                tierState.putExtra("route", ReactRoute.TierDetails.toString());
                                tierState.putExtra("source", "deeplink");
                                return Observable.just(tierState);
                            }
                            return Observable.just(new FlowState(FlowStates.HOME));
                        case "WEBVIEW":
                            // Only hosts accepted by isInternalUrl open in the in-app web view;
                            // others go HOME. attachLaunchData copies payload keys including url,
                            // and an empty url is added when the payload had none.
                            if (isInternalUrl(data)) {
                                FlowState webView = new FlowState(FlowStates.WEBVIEW);
                                attachLaunchData(data, webView);
                                if (!webView.containsKey("url")) {
                                    webView.putExtra("url", "");
                                }
                                return Observable.just(webView);
                            }
                            return Observable.just(new FlowState(FlowStates.HOME));
                        case "transactions":
                            return Observable.just(buildTransactionState(data));
                        case "alneren_offers":
                            return Observable.just(attachLaunchData(data, new FlowState(FlowStates.DISCOUNT_BOTTOMSHEET)));
                        case "ClanLeaderboard":
                            // Needs groupId, contestId and a numeric roundId, all read before any
                            // extra is set, so one missing key leaves none of them and only prints
                            // a trace.
                            return Observable.just(new FlowState(FlowStates.CLAN_LEADERBOARD) {
                                {
                                    try {
                                        String channelUrl = data.getString("groupId");
                                        String contestId = data.getString("contestId");
                                        int roundId = data.getInt("roundId");
                                        putExtra("channelUrl", channelUrl);
                                        putExtra("contestId", contestId);
                                        putExtra("roundId", roundId);
                                        putExtra("source", "deeplink");
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            });
                        default:
                            return Observable.just(new FlowState(FlowStates.HOME));
                    }
                    return Observable.just(attachLaunchData(data, new FlowState(FlowStates.HOME)));
                }
                // A guest opening an onboarding link of type leagues or leagueinvite goes to the
                // onboarding match centre instead of a login screen.
                if (onboardingDeeplink) {
                    if (pushType.equals("leagues") || pushType.equals("leagueinvite")) {
                        return Observable.just(attachLaunchData(data, new FlowState(FlowStates.ON_BOARDING_MATCH_CENTER)));
                    }
                }
                // Guest routing: each target carries the payload, and the register and login
                // screens also get a source extra; any other type goes to LOGIN_SELECTION with the
                // payload.
                switch (pushType) {
                    case "referral":
                        return Observable.just(attachLaunchData(data, new FlowState(FlowStates.REFERRAL_REGISTRATION).putExtra("source", "deeplink")));
                    case "REGISTER":
                        return Observable.just(attachLaunchData(data, new FlowState(FlowStates.REGISTRATION).putExtra("source", "deeplink")));
                    case "login":
                        return Observable.just(attachLaunchData(data, new FlowState(FlowStates.LOGIN).putExtra("source", "login_deeplink")));
                    case "alneren_offers":
                        return Observable.just(attachLaunchData(data, new FlowState(FlowStates.FC_LOGIN_LOADER)));
                    default:
                        return Observable.just(attachLaunchData(data, new FlowState(FlowStates.LOGIN_SELECTION)));
                }
            }
            // Reached when the payload has neither pushType nor utm_source.
            if (loggedIn) {
                return Observable.just(new FlowState(FlowStates.HOME));
            }
            return Observable.just(new FlowState(FlowStates.LOGIN_SELECTION));
        }
        // Empty or null payload: a logged-in user gets mobile verification first, then add-name,
        // then onboarding, else HOME; a guest gets LOGIN_SELECTION. This priority differs from the
        // payload path above, where add-name comes first.
        return Observable.just(loggedIn
                ? verifyMobile ? new FlowState(FlowStates.ACTION_VERIFY_MOBILE_NUMBER)
                : addName ? new FlowState(FlowStates.ON_BOARDING_ADD_NAME)
                : onBoarding ? new FlowState(FlowStates.ON_BOARDING_MATCH_CENTER) : new FlowState(FlowStates.HOME)
                : new FlowState(FlowStates.LOGIN_SELECTION));
    }

    /**
     * Empty string when groupId is missing; getString turns a numeric id into its text form.
     */
    private static String getGroupId(JSONObject data) {
        try {
            return data.getString("groupId");
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Empty for an empty id or an unknown game; a null id throws on isEmpty.
     */
    public String getWlsSlug(String wlsId) {
        if (!wlsId.isEmpty()) {
            GameConfig gameConfig = getGameByWlsId(wlsId);
            if (gameConfig != null) {
                return gameConfig.getWLSSlug();
            }
            return "";
        }
        return "";
    }

    private static FlowState changeTeamNameState() {
        return new ChangeTeamNameFlowState("deeplink");
    }

    /**
     * Decides whether a web view link may open inside the app, judged only by the host of its url
     * key.
     */
    private static boolean isInternalUrl(JSONObject data) {
        try {
            Object path = data.get("url");
            String urlString = path instanceof String ? (String) path : "";
            String host2 = new URI(urlString).getHost().replace("www.", "");
            if (UrlUtils.isBlank(host2)) {
                return false;
            }
            String[] splitticker = host2.split("\\.");
            // The three listed hosts pass outright. Otherwise the host needs exactly three labels
            // whose last two equal one of the two listed domain pairs, so a direct sub-domain of a
            // pair passes but a host with four labels fails.
            if (host2.equals("fantasyapp.example") || host2.equals("streamapp.example") || host2.equals("investapp.example")) {
                return true;
            }
            if (splitticker.length != 3) {
                return false;
            }
            if (!splitticker[1].equals("fantasyapp") || !splitticker[2].equals("example")) {
                if (!splitticker[1].equals("iplt20")) {
                    return false;
                }
                if (!splitticker[2].equals("com")) {
                    return false;
                }
            }
            return true;
        } catch (Exception mE) {
            CrashReporter.recordException(mE);
            return false;
        }
    }

    /**
     * Empty string when type is missing, so the verification screen always gets a type extra.
     */
    private static String getTypeParam(JSONObject data) {
        try {
            return data.getString("type");
        } catch (JSONException unused) {
            return "";
        }
    }

    /**
     * Walks response data, tour, match and fragments to the MatchData; a null anywhere throws
     * inside map, which RxJava delivers as onError. The repository takes site, match and tour in
     * that order, with a fixed false last argument.
     */
    public Observable<MatchData> fetchMatchData(int tourId, int matchId, String site) {
        return this.remoteConfig.fetchMatchData(site, matchId, tourId, false)
                .map((Function<Response<MatchDataQuery.Data>, MatchData>) response -> response.getData()
                        .getTour().getMatch().getFragments().getMatchData());
    }

    /**
     * Mutates and returns the given state. The whole payload goes in first as launchData text;
     * then each Serializable value is copied under its own key unless the state already holds it,
     * so caller extras and launchData are never overwritten and non-Serializable values are
     * skipped.
     */
    private FlowState attachLaunchData(JSONObject data, FlowState flowState) {
        flowState.putExtra("launchData", data.toString());
        if (data.has("clearBackstack")) {
            try {
                // A true clearBackstack, or its string form, clears the task; an unreadable value
                // is logged and ignored.
                if (data.getBoolean("clearBackstack")) {
                    flowState.clearTask();
                }
            } catch (Exception mE) {
                logger.logError(mE);
            }
        }
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            try {
                String key = keys.next();
                Object ob = data.get(key);
                if ((ob instanceof Serializable) && !flowState.containsKey(key)) {
                    flowState.putExtra(key, (Serializable) ob);
                }
            } catch (Exception mE2) {
                logger.logError(mE2);
            }
        }
        return flowState;
    }

    /**
     * Builds the flat payload for a URL: pushType from path segments, gameID from host or path,
     * then type-specific keys, then every query parameter. Any exception, such as a null or
     * malformed URL, a URI without path, or a non-numeric weekly id, resets pushType to home and
     * keeps keys already added.
     */
    private JSONObject parseDeeplink(String deeplink) {
        JSONObject data = new JSONObject();
        try {
            String url = deeplink != null ? deeplink.trim() : deeplink;
            URI uri = URI.create(url);
            // Splitting a path such as /a/b gives an empty first element, so path parts start at
            // index 1 in every index below.
            List<String> segments = Arrays.asList(uri.getPath().split("/"));
            String pushType = resolvePushType(segments);
            data.put("pushType", pushType);
            String gameID = resolveGameId(uri);
            data.put("gameID", gameID);
            if ("referral".equalsIgnoreCase(pushType)) {
                // The code is read from the query string and may be null or empty;
                // storeReferralCode publishes whatever ends up under the key.
                data.put("referralCode", UrlUtils.getQueryParam(url, "referralCode"));
            } else if ("alneren_offers".equalsIgnoreCase(pushType)) {
                // A global flag is set as soon as an offers link is parsed, even without an
                // offerId; clearBackstack is added only when an offerId is present.
                DreamApplication.offerDeeplinkOpened = true;
                Map<String, String> query = parseQueryMap(uri);
                String offerId = query.get("offerId");
                if (!UrlUtils.isNullOrEmpty(offerId)) {
                    data.put("offerId", offerId);
                    data.put("clearBackstack", true);
                }
            } else if ("leaderboard".equalsIgnoreCase(pushType)) {
                // indexOfSegment gives 0 when nothing matches, so the reads then start at segment
                // 1. The segment after leaderboard is stored as tourID and the one after that as
                // userId, each empty when absent.
                int leaderBoardIndex = indexOfSegment(segments, "leaderboard");
                String roundId = segments.size() > leaderBoardIndex + 1 ? segments.get(leaderBoardIndex + 1) : "";
                String tourId = segments.size() > leaderBoardIndex + 2 ? segments.get(leaderBoardIndex + 2) : "";
                data.put("tourID", roundId);
                data.put("userId", tourId);
            } else if ("weeklyleaderboard".equalsIgnoreCase(pushType)) {
                int weekLeaderBoardIndex = indexOfSegment(segments, "weeklyleaderboard");
                if (segments.size() > weekLeaderBoardIndex + 1) {
                    // parseInt throws on a non-numeric segment, which sends the whole parse to the
                    // home fallback.
                    data.put("tourID", Integer.parseInt(segments.get(weekLeaderBoardIndex + 1)));
                }
                if (segments.size() > weekLeaderBoardIndex + 2) {
                    data.put("week_id", Integer.parseInt(segments.get(weekLeaderBoardIndex + 2)));
                }
            } else if ("hall-of-fame".equalsIgnoreCase(pushType) || "hall-of-fame-winner-list".equalsIgnoreCase(pushType)) {
                Map<String, String> query2 = parseQueryMap(uri);
                String tourId2 = query2.get("tourId");
                String roundId2 = query2.get("roundId");
                String type = query2.get("type");
                // Only non-empty query values are copied, with tourId renamed tourID and roundId
                // renamed roundID.
                if (!UrlUtils.isNullOrEmpty(type)) {
                    data.put("type", type);
                }
                if (!UrlUtils.isNullOrEmpty(tourId2)) {
                    data.put("tourID", tourId2);
                }
                if (!UrlUtils.isNullOrEmpty(roundId2)) {
                    data.put("roundID", roundId2);
                }
            } else if ("groups".equalsIgnoreCase(pushType)) {
                Map<String, String> query3 = parseQueryMap(uri);
                // The id query value becomes groupId, which buildFlowState reads through
                // getGroupId.
                String type2 = query3.get("id");
                if (!UrlUtils.isNullOrEmpty(type2)) {
                    data.put("groupId", type2);
                }
            } else if ("WEBVIEW".equalsIgnoreCase(pushType)) {
                // Web view links return here with all query parameters copied by putQueryParams
                // and so skip extractQueryParams below.
                return putQueryParams(url, data);
            } else {
                if ("team_name_change".equalsIgnoreCase(pushType)) {
                    // The pushType itself is also stored under its own name as a key.
                    data.put("team_name_change", pushType);
                } else if ("ticketDetails".equalsIgnoreCase(pushType)) {
                    Map<String, String> query4 = parseQueryMap(uri);
                    // requestId is null when ticketId is absent; JSONObject.put with null removes
                    // the key, so buildBalanceOrHomeState then falls back to HOME.
                    data.put("requestId", query4.get("ticketId"));
                } else if ("transactions".equalsIgnoreCase(pushType)) {
                    Map<String, String> query5 = parseQueryMap(uri);
                    String transactionId = query5.get("transId");
                    String transType = query5.get("transType");
                    // Absent transId or transType values are null and leave no key, which makes
                    // buildTransactionState fall back to HOME.
                    data.put("transId", transactionId);
                    data.put("transType", transType);
                } else if ("add_contacts_to_group".equalsIgnoreCase(pushType)) {
                    Map<String, String> query6 = parseQueryMap(uri);
                    String type3 = query6.get("groupId");
                    if (!UrlUtils.isNullOrEmpty(type3)) {
                        data.put("groupId", type3);
                    }
                } else if ("createAutomaticContest".equalsIgnoreCase(pushType)) {
                    Map<String, String> query7 = parseQueryMap(uri);
                    String groupId = query7.get("groupId");
                    String source = query7.get("source");
                    if (!UrlUtils.isNullOrEmpty(groupId)) {
                        data.put("groupId", groupId);
                    }
                    if (!UrlUtils.isNullOrEmpty(source)) {
                        data.put("source", source);
                    }
                    // The full URL is kept so later steps can see the original link alongside the
                    // extracted ids.
                    data.put("url", url);
                } else if ("team".equalsIgnoreCase(pushType)) {
                    putSharedTeamParams(data, segments);
                } else if ("teamPreview".equalsIgnoreCase(pushType)) {
                    putTeamPreviewParams(data, segments);
                } else if ("addBackups".equalsIgnoreCase(pushType)) {
                    putAddBackupsParams(data, segments);
                } else if ("createTeam".equalsIgnoreCase(pushType)) {
                    putCreateTeamParams(data, segments);
                } else if ("MY_TEAMS".equalsIgnoreCase(pushType) || "MY_CONTEST".equalsIgnoreCase(pushType) || "MARKET_PLACE".equalsIgnoreCase(pushType)) {
                    // The three list types share one segment layout, read by putSubRouteParams
                    // along with the type itself.
                    putSubRouteParams(data, segments, pushType);
                } else if ("groupLeaderBoardHome".equalsIgnoreCase(pushType)) {
                    Map<String, String> query8 = parseQueryMap(uri);
                    String groupId2 = query8.get("groupId");
                    String source2 = query8.get("source");
                    if (!UrlUtils.isNullOrEmpty(groupId2)) {
                        data.put("groupId", groupId2);
                    }
                    if (!UrlUtils.isNullOrEmpty(source2)) {
                        data.put("source", source2);
                    }
                    // The full URL is kept here as well, as for createAutomaticContest.
                    data.put("url", url);
                } else if ("privatecontest".equalsIgnoreCase(pushType)) {
                    Map<String, String> query9 = parseQueryMap(uri);
                    String tourIdStr = query9.get("tourId");
                    String matchIdStr = query9.get("matchId");
                    String groupId3 = query9.get("groupId");
                    if (!UrlUtils.isNullOrEmpty(tourIdStr)) {
                        data.put("tourID", tourIdStr);
                    }
                    if (!UrlUtils.isNullOrEmpty(matchIdStr)) {
                        data.put("matchId", matchIdStr);
                    }
                    if (!UrlUtils.isNullOrEmpty(groupId3)) {
                        data.put("groupId", groupId3);
                    }
                    // The privatecontest case of buildFlowState reads this url to find the site
                    // through extractIdFromPath.
                    data.put("url", url);
                } else if ("rewards".equalsIgnoreCase(pushType)) {
                    // The coupon is the segment after the first one containing offers:
                    // /rewards/offers/ABC splits into "", rewards, offers, ABC, giving index 2 and
                    // coupon ABC. Without such a segment the index is 0 and segment 1 is taken.
                    int couponNameIndex = indexOfSegment(segments, "offers");
                    String couponName = segments.size() > couponNameIndex + 1 ? segments.get(couponNameIndex + 1) : "";
                    if (couponName == null) {
                        couponName = "";
                    }
                    data.put("promoCode", couponName);
                } else if ("rewardsShop".equalsIgnoreCase(pushType)) {
                    data.put("source", "deeplinkUrl");
                } else if ("missions".equalsIgnoreCase(pushType)) {
                    data.put("source", "deeplinkUrl");
                } else if ("seasonLong".equalsIgnoreCase(pushType)) {
                    int slIndex = indexOfSegment(segments, "seasonLong");
                    // wlsId and tourId are the two segments after seasonLong, each empty when
                    // missing; buildFlowState turns an empty tourId into -1 and goes HOME.
                    String wlsId = segments.size() > slIndex + 1 ? segments.get(slIndex + 1) : "";
                    String tourId2 = segments.size() > slIndex + 2 ? segments.get(slIndex + 2) : "";
                    data.put("tourId", tourId2);
                    data.put("wlsId", wlsId);
                } else if ("slContestDetail".equalsIgnoreCase(pushType)) {
                    int slIndex2 = indexOfSegment(segments, "slContestDetail");
                    // Four segments follow in the order wlsId, tourId, roundId, contestId:
                    // /slContestDetail/w/3/7/c gives wlsId w, tourId 3, roundId 7 and contestId c.
                    // Each missing one is empty.
                    String wlsId2 = segments.size() > slIndex2 + 1 ? segments.get(slIndex2 + 1) : "";
                    String tourId3 = segments.size() > slIndex2 + 2 ? segments.get(slIndex2 + 2) : "";
                    String roundId3 = segments.size() > slIndex2 + 3 ? segments.get(slIndex2 + 3) : "";
                    String contestId = segments.size() > slIndex2 + 4 ? segments.get(slIndex2 + 4) : "";
                    data.put("tourId", tourId3);
                    data.put("wlsId", wlsId2);
                    data.put("roundId", roundId3);
                    data.put("contestId", contestId);
                } else if ("slRoundDetail".equalsIgnoreCase(pushType)) {
                    int slIndex3 = indexOfSegment(segments, "slRoundDetail");
                    String wlsId3 = "";
                    String tourId4 = "";
                    String roundId4 = "";
                    // All three values are taken only when all three segments exist; otherwise all
                    // stay empty and the round screen is not opened.
                    if (segments.size() > slIndex3 + 3) {
                        String wlsId4 = segments.get(slIndex3 + 1);
                        wlsId3 = wlsId4;
                        String tourId5 = segments.get(slIndex3 + 2);
                        tourId4 = tourId5;
                        String roundId5 = segments.get(slIndex3 + 3);
                        roundId4 = roundId5;
                    }
                    data.put("tourId", tourId4);
                    data.put("wlsId", wlsId3);
                    data.put("roundId", roundId4);
                } else {
                    // Other types read tour name, tour id and round id from the three segments
                    // after the first one containing league. For /league/t/123/456/chat the index
                    // is 1, giving tourName t, tourID 123 and roundID 456.
                    int league = indexOfSegment(segments, "league");
                    // The home fallback applies only to a leagues type with fewer than six
                    // segments.
                    if (!"leagues".equalsIgnoreCase(pushType) || segments.size() >= 6) {
                        if (segments.size() > league + 3) {
                            String tourName = segments.get(league + 1);
                            String tourId6 = segments.get(league + 2);
                            String roundId6 = segments.get(league + 3);
                            data.put("roundID", roundId6);
                            data.put("tourID", tourId6);
                            data.put("tourName", tourName);
                            // A segment containing chat at an index above 0 also asks the target
                            // to open chat and clear the back stack.
                            if (indexOfSegment(segments, "chat") > 0) {
                                data.put("shouldOpenChat", true);
                                data.put("clearBackstack", true);
                            }
                        }
                    } else {
                        data.put("pushType", "home");
                    }
                }
            }
            // Query parameters come last and overwrite same-named keys set above, pushType
            // included.
            extractQueryParams(url, data);
            return data;
        } catch (Exception mE) {
            mE.printStackTrace();
            try {
                data.put("pushType", "home");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return data;
        }
    }

    /**
     * Checks segments in this fixed order and returns the first match, so a path holding several
     * known segments takes the earliest listed, for example my-teams before leaderboard. Three
     * checks also need FeatureToggles.teamSharingEnabled, and a path matching nothing is home.
     */
    private static String resolvePushType(List<String> segments) {
        if (UrlUtils.containsSegment(segments, "my-teams")) {
            return "MY_TEAMS";
        }
        if (UrlUtils.containsSegment(segments, "marketplace")) {
            return "MARKET_PLACE";
        }
        if (UrlUtils.containsSegment(segments, "my-contests")) {
            return "MY_CONTEST";
        }
        if (UrlUtils.containsSegment(segments, "leaderboard")) {
            return "leaderboard";
        }
        if (UrlUtils.containsSegment(segments, "mycontests")) {
            return "myContests";
        }
        if (UrlUtils.containsSegment(segments, "alneren") && UrlUtils.containsSegment(segments, "offers")) {
            return "alneren_offers";
        }
        if (UrlUtils.containsSegment(segments, "weeklyleaderboard")) {
            return "weeklyleaderboard";
        }
        if (UrlUtils.containsSegment(segments, "posts")) {
            return "posts";
        }
        if (UrlUtils.containsSegment(segments, "groups")) {
            return "groups";
        }
        if (UrlUtils.containsSegment(segments, "chat")) {
            return "chat";
        }
        if (UrlUtils.containsSegment(segments, "teamPreview") && FeatureToggles.teamSharingEnabled) {
            return "teamPreview";
        }
        if (UrlUtils.containsSegment(segments, "addBackups") && FeatureToggles.teamSharingEnabled) {
            return "addBackups";
        }
        if (UrlUtils.containsSegment(segments, "createTeam") && FeatureToggles.teamSharingEnabled) {
            return "createTeam";
        }
        if (UrlUtils.containsSegment(segments, "DM")) {
            return "DM";
        }
        if (UrlUtils.containsSegment(segments, "leagues-banner")) {
            return "leagues-banner";
        }
        if (UrlUtils.containsSegment(segments, "userprofile")) {
            return "userprofile";
        }
        if (UrlUtils.containsSegment(segments, "register")) {
            return "REGISTER";
        }
        if (UrlUtils.containsSegment(segments, "extlink")) {
            return "WEBVIEW";
        }
        if (UrlUtils.containsSegment(segments, "teamname")) {
            return "team_name_change";
        }
        if (UrlUtils.containsSegment(segments, "add-contacts-to-group")) {
            return "add_contacts_to_group";
        }
        if (UrlUtils.containsSegment(segments, "blockedUsers")) {
            return "blockedUsers";
        }
        if (UrlUtils.containsSegment(segments, "update-app")) {
            return "update-app";
        }
        if (UrlUtils.containsSegment(segments, "groupLeaderBoard")) {
            return "groupLeaderBoard";
        }
        if (UrlUtils.containsSegment(segments, "privatecontest")) {
            return "privatecontest";
        }
        if (UrlUtils.containsSegment(segments, "ClanLeaderboard")) {
            return "ClanLeaderboard";
        }
        if (UrlUtils.containsSegment(segments, "responsible-play")) {
            return "responsible-play";
        }
        if (UrlUtils.containsSegment(segments, "clan")) {
            return "clan";
        }
        if (UrlUtils.containsSegment(segments, "dreamstreaks")) {
            return "dreamstreaks";
        }
        if (UrlUtils.containsSegment(segments, "createAutomaticContest")) {
            return "createAutomaticContest";
        }
        if (UrlUtils.containsSegment(segments, "groupLeaderBoardHome")) {
            return "groupLeaderBoardHome";
        }
        if (UrlUtils.containsSegment(segments, "login")) {
            return "login";
        }
        if (UrlUtils.containsSegment(segments, "awards")) {
            return "awards";
        }
        if (UrlUtils.containsSegment(segments, "rewardsShop")) {
            return "rewardsShop";
        }
        if (UrlUtils.containsSegment(segments, "slContestDetail")) {
            return "slContestDetail";
        }
        if (UrlUtils.containsSegment(segments, "slRoundDetail")) {
            return "slRoundDetail";
        }
        if (UrlUtils.containsSegment(segments, "jit-winnings")) {
            return "jit-winnings";
        }
        return "home";
    }

    /**
     * Matches by substring, so league also matches leagues or leaderboard. Returns the first
     * matching index, or 0 when none matches, which a caller cannot tell apart from a match at
     * index 0.
     */
    private static int indexOfSegment(List<String> pathSegments, String segmentString) {
        for (int i = 0; i < pathSegments.size(); i++) {
            if (pathSegments.get(i).contains(segmentString)) {
                return i;
            }
        }
        return 0;
    }

    private static String extractQueryParams(String url, JSONObject data) throws JSONException {
        // URI.getQuery returns the decoded query; no query returns an empty string and leaves data
        // unchanged.
        String queryString = URI.create(url).getQuery();
        if (queryString == null) {
            return "";
        }
        // Each pair is split on every equals sign: a=b=c stores a as b, while a= or a bare key is
        // skipped.
        for (String qq : queryString.split("&")) {
            String[] qqq = qq.split("=");
            if (qqq.length > 1) {
                data.put(qqq[0], qqq[1]);
            }
        }
        return queryString;
    }

    private static JSONObject putQueryParams(String url, JSONObject data) throws JSONException {
        // Used for web view links so that values containing equals signs, such as a nested URL,
        // survive.
        String queryString = URI.create(url).getQuery();
        if (queryString == null) {
            return data;
        }
        for (String qq : queryString.split("&")) {
            // Splits each pair at its first equals sign only, so a=b=c keeps b=c and a= stores an
            // empty string; pairs without an equals sign are skipped.
            int equalsIndex = qq.indexOf("=");
            if (equalsIndex >= 0) {
                data.put(qq.substring(0, equalsIndex), qq.substring(equalsIndex + 1));
            }
        }
        return data;
    }

    private String extractIdFromPath(String path) {
        List<String> pathSegments = Arrays.asList(path.split("/"));
        String id = null;
        if (pathSegments.size() > 1 && getWlsIdByGame(pathSegments.get(1)) != null) {
            id = pathSegments.get(1);
        }
        if (id == null && pathSegments.size() > 2 && getWlsIdByGame(pathSegments.get(2)) != null) {
            id = pathSegments.get(2);
        }
        return (id != null || pathSegments.size() <= 3 || getWlsIdByGame(pathSegments.get(3)) == null) ? id : pathSegments.get(3);
    }

    /**
     * Tries a fixed id from the host first, then path segments 1 and 2 through getWlsIdByGame,
     * then the active game, and finally "1". A null URI or one without host also gives "1".
     */
    public String resolveGameId(URI uri) {
        if (uri != null && uri.getHost() != null) {
            String gameId = detectSportId(uri.getHost());
            if (gameId == null || gameId.isEmpty()) {
                List<String> pathSegments = Arrays.asList(uri.getPath().split("/"));
                if (pathSegments.size() > 1) {
                    gameId = getWlsIdByGame(pathSegments.get(1));
                }
                if ((gameId == null || gameId.isEmpty()) && pathSegments.size() > 2) {
                    gameId = getWlsIdByGame(pathSegments.get(2));
                }
            }
            if (gameId == null || gameId.isEmpty()) {
                gameId = getActiveWlsId();
            }
            if (gameId != null && !gameId.isEmpty()) {
                return gameId;
            }
            return "1";
        }
        return "1";
    }

    /**
     * The id from the config that getGameByWlsId returns for the code, or null when there is none.
     */
    public String getWlsIdByGame(String code) {
        GameConfig game = getGameByWlsId(code);
        if (game != null) {
            return game.getWlsId();
        }
        return null;
    }

    public String getActiveWlsId() {
        // getActiveGameConfig is called up to three times; null when there is no config or it has
        // no id.
        if (getActiveGameConfig() != null && getActiveGameConfig().getWlsId() != null) {
            return getActiveGameConfig().getWlsId();
        }
        return null;
    }

    /**
     * Maps host substrings to fixed id strings, the first match winning; an empty result lets
     * resolveGameId try the path next.
     */
    private static String detectSportId(String url) {
        if (url.contains("cricket") || url.contains("staging.fantasyapp.example")) {
            return "1";
        }
        if (url.contains("football")) {
            return "10";
        }
        if (url.contains("kabaddi")) {
            return "34";
        }
        if (url.contains("nba")) {
            return "39";
        }
        return "";
    }

    public boolean isOnboardingDeeplink() {
        return this.onboardingDeeplink;
    }

    public boolean isHandled() {
        return this.handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    /**
     * Resets the URL, payload and onboarding flag but leaves handled, so a later link keeps the
     * earlier handled value unless handleDeeplink sets it again.
     */
    public void clearDeeplink() {
        DebugLog.log("resetDeepLinkUrl");
        this.deeplinkUrl = "";
        this.deeplinkData = new JSONObject();
        this.onboardingDeeplink = false;
    }

    /**
     * UTM parameters are sent first, while the link is still stored. The state then uses login,
     * onboarding and handled status, asks for mobile verification only when requested and the
     * number is unverified, and attachUtmRef clears the link once the item is emitted.
     */
    public Observable<FlowState> resolveDeeplinkFlow(boolean verifyNumberDeeplink) {
        sendUtmReference();
        return attachUtmRef(getFlowState(isUserLoggedIn(), isOnBoarding(), isOnboardingDeeplink(), isHandled(), verifyNumberDeeplink && !isMobileNumberVerified(), false));
    }

    public String getReferralCode() {
        // Reads the referral code saved under ref_invite_code, or empty when none was stored.
        return this.deviceInfo.getStorage().getPreferences().getString("ref_invite_code", "");
    }

    private static SharedTeamPreviewFlowState buildSharedTeamPreviewState(JSONObject data) {
        String sharedTime = data.optString("sharedTime");
        // sharedTime is Base64 text read with the day, month, hour and minute pattern ddMMHHmm in
        // the default time zone, then reformatted for display; ids absent from the payload become
        // 0 through optInt.
        String sharedTimeString = DateUtils.formatDate(DateUtils.parseDate(new String(Base64.decode(sharedTime, 0)), "ddMMHHmm", TimeZone.getDefault()), "dd MMMM, hh:mm aaa", TimeZone.getDefault());
        String site = data.optString("siteId");
        int tourId = data.optInt("tourID");
        int matchId = data.optInt("matchId");
        return new SharedTeamPreviewFlowState(site, tourId, matchId, "deeplink", data.optString("snapshotId"), sharedTimeString, null, null, "deeplink", true);
    }

    private static CreateTeamFlowState buildCreateTeamState(JSONObject data) {
        // Reads the keys putCreateTeamParams wrote; ids absent from the payload become 0 through
        // optInt.
        String site = data.optString("site");
        int tourId = data.optInt("tourID");
        int matchId = data.optInt("matchId");
        int teamId = data.optInt("teamId");
        return new CreateTeamFlowState(site, tourId, matchId, teamId, -1, "deeplink", "create", false, null, "", "deeplink", null);
    }

    private static FlowState buildSharedLeagueState(JSONObject data) {
        // Reads the keys putSubRouteParams wrote; missing ints become 0 and a missing site or
        // route becomes an empty string.
        FlowState flowState = new FlowState(FlowStates.LEAGUE_LIST, null, data.optString("site"));
        flowState.putExtra("openSubRoute", data.optString("openSubRoute"));
        flowState.putExtra("siteId", data.optInt("siteId"));
        flowState.putExtra("roundID", data.optInt("roundID"));
        flowState.putExtra("tourID", data.optInt("tourID"));
        return flowState;
    }

    private static void putSharedTeamParams(JSONObject data, List<String> segments) {
        try {
            // Expects /team/site/match/tour/snapshot/time, with index 0 empty and index 1 the team
            // segment. A short path or non-numeric id stops at the failing key, keeping earlier
            // keys and leaving clearBackstack unset.
            data.put("siteId", segments.get(2));
            data.put("matchId", Integer.parseInt(segments.get(3)));
            data.put("tourID", Integer.parseInt(segments.get(4)));
            data.put("snapshotId", segments.get(5));
            data.put("sharedTime", segments.get(6));
            data.put("clearBackstack", true);
        } catch (Exception ignored) {
        }
    }

    private static void putTeamPreviewParams(JSONObject data, List<String> segments) {
        try {
            // Expects site, matchId, teamId and tourID at segments 2 to 5; a short path or
            // non-numeric id stops at the failing key and keeps the earlier ones.
            data.put("site", segments.get(2));
            data.put("matchId", Integer.parseInt(segments.get(3)));
            data.put("teamId", Integer.parseInt(segments.get(4)));
            data.put("tourID", Integer.parseInt(segments.get(5)));
        } catch (Exception ignored) {
        }
    }

    private static void putAddBackupsParams(JSONObject data, List<String> segments) {
        try {
            // Same segment layout as putTeamPreviewParams, with the same partial result on a short
            // or non-numeric path.
            data.put("site", segments.get(2));
            data.put("matchId", Integer.parseInt(segments.get(3)));
            data.put("teamId", Integer.parseInt(segments.get(4)));
            data.put("tourID", Integer.parseInt(segments.get(5)));
        } catch (Exception ignored) {
        }
    }

    private static void putCreateTeamParams(JSONObject data, List<String> segments) {
        try {
            // Same segment layout again, read later by buildCreateTeamState; a failure keeps the
            // keys already set.
            data.put("site", segments.get(2));
            data.put("matchId", Integer.parseInt(segments.get(3)));
            data.put("teamId", Integer.parseInt(segments.get(4)));
            data.put("tourID", Integer.parseInt(segments.get(5)));
        } catch (Exception ignored) {
        }
    }

    private static void putSubRouteParams(JSONObject data, List<String> segments, String route) {
        try {
            // openSubRoute is always set; the remaining keys stop at the first missing or
            // non-numeric segment.
            data.put("openSubRoute", route);
            data.put("site", segments.get(2));
            data.put("siteId", Integer.parseInt(segments.get(3)));
            data.put("roundID", Integer.parseInt(segments.get(4)));
            data.put("tourID", Integer.parseInt(segments.get(5)));
        } catch (Exception ignored) {
        }
    }

    private FlowState buildContactSyncState(JSONObject data, ContactsType type) {
        try {
            FlowState flowState = new FlowState(FlowStates.CONTACT_SYNC);
            flowState.putExtra("route", ReactRoute.ContactSync.name());
            flowState.putExtra("contactSyncSelectionFlow", "none");
            flowState.putExtra("sourceString", "deeplink");
            // The type extra is added only for a type other than NONE; a failure inside gives
            // plain HOME.
            if (type != ContactsType.NONE) {
                flowState.putExtra("type", type.toString());
            }
            return attachLaunchData(data, flowState);
        } catch (Exception mE) {
            return new FlowState(FlowStates.HOME);
        }
    }

    private FlowState buildCentralisedHelpState(boolean shouldOpenRac) {
        FlowState flowState = new FlowState(FlowStates.HOME);
        try {
            // HOME unless the centralised help experiment is on; shouldOpenRac tells the help
            // screen which of the two deeplink types opened it.
            if (serviceProvider.getExperimentService().getExperimentService().getBoolean("enable_centralised_help")) {
                flowState = new FlowState(FlowStates.CENTRALISED_HELP);
                flowState.putExtra("route", ReactRoute.CentralisedHelp.name());
                flowState.putExtra("source", "deeplink");
                flowState.putExtra("teamName", getUserTeamName());
                flowState.putExtra("shouldOpenRac", shouldOpenRac);
            }
        } catch (Exception mE) {
            mE.printStackTrace();
        }
        return flowState;
    }

    private FlowState buildBalanceOrHomeState(JSONObject data) {
        try {
            // Used for ticketDetails and as the jit-winnings fallback. requestId must read as an
            // integer, which a numeric string does; when it is missing or the flag is off the
            // result is HOME.
            if (serviceProvider.getExperimentService().getExperimentService().getBoolean("enable_centralised_help")) {
                FlowState flowState = new FlowState(FlowStates.TICKET_DETAILS);
                flowState.putExtra("route", ReactRoute.TicketDetails.name());
                flowState.putExtra("requestId", data.getInt("requestId"));
                flowState.putExtra("source", "deeplink");
                return flowState;
            }
        } catch (Exception mE) {
            mE.printStackTrace();
        }
        return new FlowState(FlowStates.HOME);
    }

    private FlowState buildTransactionState(JSONObject data) {
        try {
            // Both the config flag and the experiment variable must be true and transType and
            // transId present, otherwise HOME; the other extras are fixed empty or zero values.
            if (serviceProvider.getConfigService().getBoolean("rac_enable") && serviceProvider.getExperimentService().getExperimentService().getBooleanVariable("request_a_callback_experiment", "should_show_rac", false)) {
                FlowState flowState = new FlowState(FlowStates.MY_TRANSACTION_DETAIL);
                flowState.putExtra("route", ReactRoute.MyTransactionDetail.name());
                flowState.putExtra("id", null);
                flowState.putExtra("transType", data.getString("transType"));
                flowState.putExtra("transactionId", data.getString("transId"));
                flowState.putExtra("shouldOpenRac", true);
                flowState.putExtra("sourceTransactionId", "");
                flowState.putExtra("site", "");
                flowState.putExtra("tourId", 0);
                flowState.putExtra("matchId", 0);
                flowState.putExtra("contestId", "");
                flowState.putExtra("source", "deeplink");
                return flowState;
            }
        } catch (Exception mE) {
            mE.printStackTrace();
        }
        return new FlowState(FlowStates.HOME);
    }

    private FlowState buildFindPeopleState(JSONObject data) {
        try {
            FlowState flowState = new FlowState(FlowStates.FIND_PEOPLE);
            flowState.putExtra("route", ReactRoute.FindPeople.toString());
            flowState.putExtra("source", "deeplink");
            flowState.putExtra("flowType", 2);
            return attachLaunchData(data, flowState);
        } catch (Exception mE) {
            return new FlowState(FlowStates.HOME);
        }
    }

    private static FlowState homeFlowState() {
        return new FlowState(FlowStates.HOME);
    }

    private static FlowState getMyBalanceState() {
        try {
            // Bundles app version, site id and signing hash into the managePaymentsParams map for
            // the balance screen; any failure gives HOME.
            HashMap<String, Object> params = new HashMap<>();
            FeatureFactory.AppFeature appInfo = FeatureFactory.AppFeature.INSTANCE;
            params.put("version", appInfo.getAppVersionCode());
            params.put("siteId", appInfo.getSiteId());
            params.put("SHA1Key", appInfo.getAppSHA1());
            FlowState myBalanceFlow = new FlowState(FlowStates.MY_BALANCE);
            myBalanceFlow.putExtra("route", ReactRoute.MyBalance.toString());
            myBalanceFlow.putExtra("source", "deep_link");
            myBalanceFlow.putExtra("managePaymentsParams", params);
            return myBalanceFlow;
        } catch (Exception mE) {
            return new FlowState(FlowStates.HOME);
        }
    }

    private FlowState buildResponsiblePlayState(JSONObject data) {
        try {
            // Opens the configured responsible play URL in a web view only when the config flag is
            // set; otherwise or on error, HOME.
            if (serviceProvider.getConfigService().getBoolean("should_show_rp_in_more_tabs")) {
                String url = serviceProvider.getConfigService().getString("url_for_rp_in_more_tabs");
                return attachLaunchData(data, UrlUtils.buildWebViewFlow(url, "Responsible Play"));
            }
        } catch (Exception mE) {
            logger.logError(mE);
        }
        return new FlowState(FlowStates.HOME);
    }

    private static FlowState buildAddBackupsState(JSONObject data) {
        try {
            // Ids absent from the payload become 0 and a missing site becomes empty.
            FlowState flowState = new FlowState(FlowStates.ADD_BACKUPS);
            flowState.putExtra("site", data.optString("site"));
            flowState.putExtra("tourId", data.optInt("tourID"));
            flowState.putExtra("matchId", data.optInt("matchId"));
            flowState.putExtra("teamId", data.optInt("teamId"));
            return flowState;
        } catch (Exception mE) {
            return new FlowState(FlowStates.HOME);
        }
    }

    private void sendUtmReference() {
        // Combines the current URL, payload and stored utm_ref with event data from the data
        // provider; it must run before clearDeeplink empties the link.
        String reference = this.deviceInfo.getStorage().getPreferences().getString("utm_ref", "");
        UtmHelper.UtmStore.setUtmParams(buildUtmParams(this.deeplinkUrl, this.deeplinkData, reference));
    }

    public void sendUtmReferenceNow() {
        // Public entry with the same steps as sendUtmReference.
        String reference = this.deviceInfo.getStorage().getPreferences().getString("utm_ref", "");
        UtmHelper.UtmStore.setUtmParams(buildUtmParams(this.deeplinkUrl, this.deeplinkData, reference));
    }

    private Observable<FlowState> attachUtmRef(Observable<FlowState> result) {
        // map runs for each emitted item, so the link is cleared only when a subscriber receives a
        // state: an empty Observable never clears it, and the private contest case clears it only
        // after its network call.
        return result.map((Function<FlowState, FlowState>) flowState -> {
            flowState.putExtra("utm_ref", this.deviceInfo.getStorage().getPreferences().getString("utm_ref", ""));
            clearDeeplink();
            return flowState;
        });
    }

    public void handleOutline(DeeplinkOutline deeplinkOutline) {
        // An outline without URL is handled as a payload through processDeeplink, one with a URL
        // through handleDeeplink; UTM parameters are sent afterwards either way.
        if (UrlUtils.isNullOrEmpty(deeplinkOutline.getUrl())) {
            processDeeplink(deeplinkOutline.getData());
        } else {
            handleDeeplink(deeplinkOutline.getUrl(), deeplinkOutline.isSilent());
        }
        sendUtmReference();
    }

    private UTMParams buildUtmParams(String deeplink, JSONObject deeplinkData, String utmReference) {
        IAppDataProvider dataProvider = this.dataProvider;
        // The current link, payload and utm reference travel with the event data from the data
        // provider in one UTMParams object.
        return new UTMParams(deeplink, deeplinkData, utmReference, dataProvider.getEventData().getAppsFlyerData());
    }

    /**
     * Same splitting as extractQueryParams: a repeated key keeps its last value, and a null URI or
     * empty query gives an empty map.
     */
    public Map<String, String> parseQueryMap(URI uri) {
        Map<String, String> map = new HashMap<>();
        if (uri != null && !UrlUtils.isNullOrEmpty(uri.getQuery())) {
            for (String q : uri.getQuery().split("&")) {
                String[] qq = q.split("=");
                if (qq.length > 1) {
                    map.put(qq[0], qq[1]);
                }
            }
        }
        return map;
    }

    private boolean isRnRewardsEnabled() {
        return serviceProvider.getConfigService().getBoolean("is_rn_rewards_enabled");
    }

    public boolean isMyCouponsRnEnabled() {
        return serviceProvider.getExperimentService().getExperimentService().getBooleanVariable("MyCouponsRN", "show_mycouponsrn", false);
    }

    private boolean isPaidSeasonLongEnabled() {
        return serviceProvider.getExperimentService().getExperimentService().getBoolean("should_show_paid_seasonlong");
    }

    public boolean isNewLoyaltyEnabled() {
        // Both the experiment variable and the config flag must be true.
        return serviceProvider.getExperimentService().getExperimentService().getBooleanVariable("loyalty_revamp", "new_loyalty_program", false) && serviceProvider.getConfigService().getBoolean("is_new_loyalty_program_enabled");
    }

    public boolean isFairPlayViolation() {
        // Read from the application key-value storage; false when unset.
        return DreamApplication.getInstance().getKeyValueStorage().getBoolean("is_user_fpv", false);
    }

    public boolean isMissionEnabled() {
        // Needs both the config flag and the experiment to be on.
        return serviceProvider.getConfigService().getBoolean("is_mission_enabled") && serviceProvider.getExperimentService().getExperimentService().getBoolean("is_mission_experiment_enabled");
    }

    public boolean isTierEnabled() {
        // Needs both the config flag and the experiment of the same name to be on.
        return serviceProvider.getConfigService().getBoolean("is_tier_enabled") && serviceProvider.getExperimentService().getExperimentService().getBoolean("is_tier_enabled");
    }
}
