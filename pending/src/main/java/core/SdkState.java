/*
 * Holds process-wide SDK state in a lazily created singleton, and exposes static entry points that
 * start sessions, open or show studies, forward events and apply settings by handing the work to
 * helper classes. Public fields hold flags, ids, queues and UI-tracking data, and getters and
 * setters read and write them directly. startSession registers one activity lifecycle tracker,
 * attaches it to the current activity on the main thread, and then starts navigation tracking.
 * openStudy records the prefixed id as the user id and replaces any current ad session with a new
 * one. getDatabase returns null until initDatabase has run.
 */
package core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.room.Room;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import so.plotline.insights.Database.UserDatabase;

public class SdkState {
    /**
     * Created on the first getInstance call and reused after that; it is public, so other code can
     * also read or replace it directly.
     */
    public static SdkState instance;
    /**
     * Default endpoint, replaced when startSessionWithBaseUrl receives a non-null URL.
     */
    public String baseUrl = "https://api.sdk.example";
    public Boolean enabled = false;
    /**
     * These two flags decide isAnyPromptShown.
     */
    public Boolean hasPopup = false;
    public Boolean hasOverlay = false;
    public Boolean showPopup = true;
    public Boolean showOverlay = true;
    public OverlayInfos overlayInfos;
    public String signupData;
    public UserDatabase database;
    /**
     * Defaults to one second, in milliseconds.
     */
    public long delayMillis = 1000;
    public NextAd nextAdToPlay;
    public AdSession adSession;
    public Boolean paused = false;
    public EventTracker eventTracker = new EventTracker();
    public String language = "en";
    /**
     * The setter ignores null, so this set is never replaced by null through setAllowedIds.
     */
    public Set<String> allowedIds = new HashSet<>();
    public HashMap<String, ArrayList<JSONObject>> activityData = new HashMap<>();
    /**
     * Starts as "NONE"; setMode ignores null, so the field keeps its last non-null value.
     */
    public String mode = "NONE";
    public Set<String> trackedIds = new HashSet<>();
    public AdLoadError adLoadError = new AdLoadError();
    public AdOverlayQueue adOverlayQueue = new AdOverlayQueue();
    public PositionChecker positionChecker = new PositionChecker();
    /**
     * enqueueAction caps this list at 15 entries; clearActionQueue swaps in a fresh list rather
     * than clearing this one.
     */
    public List<NavigationTracker.Action> actionQueue = new ArrayList<>();
    public List<FocusRequest> focusRequests = new ArrayList<>();
    public SessionManager sessionManager = new SessionManager();
    public Set<String> excludedIds = new HashSet<>();
    /**
     * Defaults to -1 until setLogLevel changes it.
     */
    public int logLevel = -1;
    public Boolean debugMode = false;
    public String userId = "";
    public String studyName = "";
    public String platform = "NATIVE";
    public ListenerHolder.ResultListener resultListener = null;
    /**
     * Maps a pair of strings to a rectangle and a long; this class only exposes it through
     * getPendingPositions.
     */
    public Map<Pair<String, String>, Pair<RectF, Long>> pendingPositions = new HashMap<>();
    public Set<String> seenIds = new HashSet<>();
    /**
     * Stays null until startSession creates it; a non-null value stops later sessions from
     * registering another tracker, and getActivity and getFragments return null without it.
     */
    public ActivityLifecycleTracker lifecycleCallback;
    public List<Item> itemList = new ArrayList<>();
    public ServiceSettings.Info serviceInfo = null;
    public VolumeHandler volumeProvider = null;
    public SdkCallback callback = null;
    public NotificationHelper notificationHelper;

    /**
     * Lazily creates the shared instance on first use; every static entry point below goes through
     * this.
     */
    public static SdkState getInstance() {
        if (instance == null) {
            instance = new SdkState();
        }
        return instance;
    }

    public static void configure(Context sdkContext, String language, String platform) {
        SdkConfigurator.configure(sdkContext, language, platform);
    }

    /**
     * Stores the URL before startSession runs, so it is already set when the session starts; a
     * null URL keeps the current one.
     */
    public static void startSessionWithBaseUrl(Context sdkContext, String allowedIds,
                                               String excludedIds, String baseUrl) {
        if (baseUrl != null) {
            getInstance().setBaseUrl(baseUrl);
        }
        startSession(sdkContext, allowedIds, excludedIds);
    }

    public static void startSession(Context context, String argTrackedIds, String argExcludedIds) {
        // Activity tracking is registered only once per process
        if (context != null && context.getApplicationContext() != null && getInstance().lifecycleCallback == null) {
            getInstance().lifecycleCallback = new ActivityLifecycleTracker();
            // The application context must be an Application, or this cast throws
            // ClassCastException.
            Application app = (Application) context.getApplicationContext();
            // When no activity can be found, nothing is attached now, but the tracker is still
            // registered below for later lifecycle events.
            Activity activity = StudyLauncher.findActivity(context);
            if (activity != null && getInstance().lifecycleCallback != null) {
                try {
                    // Posting to the main looper runs attach on the main thread after the current
                    // message; exceptions inside it are printed, not passed to the caller.
                    new Handler(Looper.getMainLooper())
                            .post(() -> {
                                try {
                                    getInstance().lifecycleCallback.attach(activity);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            if (getInstance().lifecycleCallback != null) {
                app.registerActivityLifecycleCallbacks(getInstance().lifecycleCallback);
            }
        }

        // Unlike the block above, this runs on every call that has a context and both id strings,
        // so repeated calls start navigation tracking again.
        if (context != null && argTrackedIds != null && argExcludedIds != null) {
            NavigationTracker.init(context, argTrackedIds, argExcludedIds);
        }
    }

    /**
     * Same as the three-argument form with no trigger data.
     */
    public static void showStudy(String studyId, Context context) {
        if (studyId != null) StudyLauncher.showStudy(studyId, null, context);
    }

    public static void showStudy(String studyId, JSONObject triggerData, Context context) {
        if (studyId != null)
            StudyLauncher.showStudy(studyId, triggerData, context);
    }

    public static void openStudy(String studyId) {
        // The cast picks the Activity overload, which then shows the session with a null activity.
        if (studyId != null) openStudy(studyId, (Activity) null);
    }

    public static void openStudy(String studyId, Activity activity) {
        if (studyId != null) {
            // Ids are stored with an "a:" prefix
            if (!studyId.startsWith("a:")) studyId = "a:" + studyId;
            // setUserId also tells the result listener, if one is set, about the prefixed id.
            getInstance().setUserId(studyId);
            notifyStudy(studyId);
            // Any running session is marked closed before it is replaced, so only the new session
            // stays referenced.
            if (getInstance().adSession != null) getInstance().adSession.setClosed(true);
            getInstance().adSession = new AdSession(studyId);
            getInstance().adSession.show(activity);
        }
    }

    public static void clearNavigation() {
        // Dismisses the current session but keeps the reference in adSession.
        if (getInstance().adSession != null) getInstance().adSession.dismiss();
    }

    public static void notifyStudy(String studyId) {
        if (studyId != null) {
            StudyLauncher.notifyStudy(studyId);
        }
    }

    /**
     * The string form goes to StudyLauncher with its trigger data, while the JSON-object form
     * below goes to the session manager.
     */
    public static void sendEvent(String rawEventJson, JSONObject triggerData) {
        if (rawEventJson != null) StudyLauncher.sendEvent(rawEventJson, triggerData);
    }

    public static void sendEvent(JSONObject jsonData) {
        if (jsonData != null) {
            getInstance().sessionManager.send(jsonData);
        }
    }

    public static void applySettings(JSONObject jsonSettings) {
        if (jsonSettings != null) {
            SettingsApplier.apply(jsonSettings);
        }
    }

    public static void applyLanguage(String language) {
        if (language != null) {
            getInstance().setLanguage(language);
        }
    }

    public static void applyPlatform(String platform) {
        if (platform != null) {
            getInstance().setPlatform(platform);
        }
    }

    public static void setVolumeProvider(VolumeHandler provider) {
        getInstance().volumeProvider = provider;
    }

    public static void setCallback(SdkCallback callback) {
        getInstance().callback = callback;
    }

    /**
     * Shows sample segments in a dialog; it returns without showing anything when the context
     * leads to no activity.
     */
    public static void showMockStudy(Context context) {
        List<Segment> segments = Segment.sampleList();
        Activity activity = StudyLauncher.findActivity(context);
        if (activity == null) return;
        StudyDialog.create(activity, "mockStudy", segments, true, "Thanks for your input", false).show();
    }

    /**
     * Disables the SDK and clears overlay infos and the next ad through their static resets; ids,
     * queues and the session are left as they are.
     */
    public static void resetState() {
        getInstance().setEnabled(false);
        OverlayInfos.clear();
        NextAd.reset();
    }

    public static void setPausedState(boolean isPaused) {
        getInstance().setPaused(isPaused);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setNextAdToPlay(NextAd nextAdToPlay) {
        this.nextAdToPlay = nextAdToPlay;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public List<FocusRequest> getFocusRequests() {
        return focusRequests;
    }

    public void setStudyName(String studyName) {
        this.studyName = studyName;
    }

    /**
     * Returns null when no tracker exists or it has no current activity.
     */
    public HashSet<androidx.fragment.app.Fragment> getFragments() {
        if (lifecycleCallback != null && lifecycleCallback.getCurrentActivity() != null) {
            return lifecycleCallback.getFragments();
        }
        return null;
    }

    public UserDatabase getDatabase() {
        return database;
    }

    public HashMap<String, ArrayList<JSONObject>> getActivityData() {
        return activityData;
    }

    public void setMode(String mode) {
        if (mode != null) this.mode = mode;
    }

    public String getUserId() {
        return userId;
    }

    public EventTracker getEventTracker() {
        return eventTracker;
    }

    public PositionChecker getPositionChecker() {
        return positionChecker;
    }

    public SdkCallback getCallback() {
        // Reads through the singleton rather than this, which is the same object whenever this is
        // the shared instance.
        return getInstance().callback;
    }

    public Boolean isAnyPromptShown() {
        // Both flags are unboxed, so a null set through setHasPopup makes this throw
        // NullPointerException; when hasPopup is true, hasOverlay is not read.
        return this.hasPopup || this.hasOverlay;
    }

    public boolean isPaused() {
        return paused;
    }

    public String getLanguage() {
        return language;
    }

    public void clearActionQueue() {
        // Replaces the list, so any list obtained earlier from getActionQueue keeps its old
        // contents.
        actionQueue = new ArrayList<>();
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void initDatabase(Context context) {
        // Locking on this lets concurrent callers create the database only once; later calls find
        // it non-null and do nothing.
        synchronized (this) {
            if (this.database == null) {
                // Room applies these migrations in order, so a version 1 database passes through 2
                // and 3 to reach 4.
                SdkState$Migration1To2 MIGRATION1_2 = new SdkState$Migration1To2(1, 2);
                SdkState$Migration2To3 MIGRATION2_3 = new SdkState$Migration2To3(2, 3);
                SdkState$Migration3To4 MIGRATION3_4 = new SdkState$Migration3To4(3, 4);
                // The application context is used so the database does not hold on to an activity.
                this.database = Room.databaseBuilder(context.getApplicationContext(),
                                UserDatabase.class, "event-db-4")
                        .addMigrations(MIGRATION1_2, MIGRATION2_3, MIGRATION3_4)
                        .build();
            }
        }
    }

    public void setHasPopup(Boolean hasPopup) {
        this.hasPopup = hasPopup;
    }

    public void setSignupData(String signupData) {
        this.signupData = signupData;
    }

    public void setTrackedIds(Set<String> trackedIds) {
        // A null argument leaves the current set in place.
        if (trackedIds != null) this.trackedIds = trackedIds;
    }

    public void setServiceInfo(ServiceSettings.Info serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void setDebugMode(Boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * Stores the id as signup data, not as userId, and passes the JSON to the event tracker.
     */
    public void setUserAndEvent(String userId, String eventJson) {
        setSignupData(userId);
        getEventTracker().trackEvent(eventJson);
    }

    public void setActivityData(HashMap<String, ArrayList<JSONObject>> activityData) {
        if (activityData != null) this.activityData = activityData;
    }

    public OverlayInfos getOverlayInfos() {
        return overlayInfos;
    }

    public AdLoadError getAdLoadError() {
        return adLoadError;
    }

    public AdSession getAdSession() {
        return adSession;
    }

    public NextAd getNextAdToPlay() {
        return nextAdToPlay;
    }

    public Set<String> getAllowedIds() {
        return allowedIds;
    }

    public VolumeHandler getVolumeProvider() {
        return getInstance().volumeProvider;
    }

    public String getMode() {
        return mode;
    }

    public Activity getActivity() {
        if (lifecycleCallback != null && lifecycleCallback.getCurrentActivity() != null) {
            return lifecycleCallback.getCurrentActivity();
        }
        return null;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public NotificationHelper getNotificationHelper() {
        return getInstance().notificationHelper;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getStudyName() {
        return studyName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setShowPopup(Boolean show) {
        this.showPopup = show;
    }

    /**
     * Unlike setUserAndEvent, both values go to the event tracker; the userId field and signupData
     * stay unchanged.
     */
    public void setIdentity(String userId, String eventJson) {
        this.eventTracker.setUserId(userId);
        this.eventTracker.setEventJson(eventJson);
    }

    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
    }

    public void setAllowedIds(Set<String> allowedIds) {
        if (allowedIds != null) this.allowedIds = allowedIds;
    }

    public void setResultListener(ListenerHolder.ResultListener listener) {
        this.resultListener = listener;
    }

    public void setOverlayInfos(OverlayInfos overlayInfos) {
        this.overlayInfos = overlayInfos;
    }

    public String getSignupData() {
        return signupData;
    }

    public void setShowOverlay(Boolean show) {
        this.showOverlay = show;
    }

    public void setExcludedIds(Set<String> excludedIds) {
        if (excludedIds != null) this.excludedIds = excludedIds;
    }

    public void enqueueAction(NavigationTracker.Action action){
        // The queue holds at most 15 actions
        try {
            // Actions beyond the limit are dropped rather than rotated in: with 15 already queued,
            // the 16th is ignored.
            if(actionQueue.size() < 15) actionQueue.add(action);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public List<Item> getItemList() {
        return itemList;
    }

    /**
     * Returns the overlay queue despite the getter's name.
     */
    public AdOverlayQueue getListenerWrapper() {
        return this.adOverlayQueue;
    }

    public Boolean getShowOverlay() {
        return showOverlay;
    }

    public ServiceSettings.Info getServiceInfo() {
        return serviceInfo;
    }

    public Set<String> getSeenIds() {
        return seenIds;
    }

    /**
     * The listener is called synchronously on every call, even when the id is unchanged.
     */
    public void setUserId(String uid) {
        this.userId = uid;
        if (resultListener != null) {
            this.resultListener.onResult(this.userId);
        }
    }

    public Map<Pair<String, String>, Pair<RectF, Long>> getPendingPositions() {
        return pendingPositions;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Set<String> getExcludedIds() {
        return excludedIds;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getPlatform() {
        return platform;
    }

    public Boolean getDebugMode() {
        return debugMode;
    }

    public Boolean getEnabledFlag() {
        return enabled;
    }

    public List<NavigationTracker.Action> getActionQueue() {
        return actionQueue;
    }

    public Boolean getShowPopup() {
        return showPopup;
    }

    public Boolean getHasOverlay() {
        return hasOverlay;
    }

    public String getDebugModeText(){
        // Unboxes debugMode, so a null set through setDebugMode throws NullPointerException here.
        return debugMode ? "yes" : "no";
    }

    public Set<String> getTrackedIds() {
        return trackedIds;
    }
}
