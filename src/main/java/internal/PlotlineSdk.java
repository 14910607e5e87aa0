package internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.TriggerRule;
import common.ThemeHelper;
import core.UserDatabaseMigration1To2;
import core.UserDatabaseMigration2To3;
import core.UserDatabaseMigration3To4;
import o.ActionQueue;
import o.AdOverlayManager;
import o.CampaignRegistry;
import o.EventTracker;
import o.FlowSession;
import o.FlowStore;
import o.FlowTrigger;
import o.PlotlineRequests;
import o.Study;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import so.plotline.insights.Database.UserDatabase;

/**
 * The surveys SDK's core: init with the app's API key, the user's id and attributes, and the events
 * the user does, sent through the SDK's requests (PlotlineRequests): the init answer (or its patch to
 * the stored one, JsonPatchTask) is stored in the database (table init_data) and names the campaigns;
 * each event goes through o.EventTracker (its times stored in the table events, sent, and the
 * campaigns it triggers shown). A refused or failed request changes nothing that is stored.
 */
public class PlotlineSdk {
    private static final String TAG = "insights";
    private static PlotlineSdk instance;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private UserDatabase database;
    private String apiKey;
    private volatile String userId = "";
    private String language = "en";
    private String appVersion;
    private final Map<String, Object> attributes = new ConcurrentHashMap<>();
    private final FlowStore flows = new FlowStore();
    private final CampaignRegistry campaigns = new CampaignRegistry();
    private final ActionQueue actions = new ActionQueue();
    private volatile boolean enabled;
    private volatile boolean ready;
    private volatile boolean showing;
    private volatile boolean overlayActive;
    private volatile FlowSession session;
    private volatile String screenName = "";
    private AdOverlayManager.ResultListener screenNameListener;
    /** Set by no file: no debug mode, no navigation target, deep-link handler nor event sink are given to the SDK. */
    private final Boolean debugMode = false;
    private Activity navigationTarget;
    private Object deepLinkHandler;
    private EventSink eventSink;
    private volatile String trackingMode = "NONE";
    private final Set<String> trackedEvents = ConcurrentHashMap.newKeySet();
    private final Set<String> logoutPendingIds = ConcurrentHashMap.newKeySet();
    private final HashMap<String, ArrayList<JSONObject>> pendingFlows = new HashMap<>();
    private int sheetHeight = -1;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private Application watchedApplication;

    public static synchronized PlotlineSdk getInstance() {
        if (instance == null) {
            instance = new PlotlineSdk();
        }
        return instance;
    }

    public UserDatabase getDatabase() {
        return database;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** Opens the SDK's database and fetches the init answer for the API key. */
    public static void init(Context context, String apiKey, String userId) {
        PlotlineSdk sdk = getInstance();
        sdk.apiKey = apiKey;
        sdk.userId = userId;
        try {
            sdk.appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            sdk.appVersion = null;
        }
        synchronized (sdk) {
            Application application = (Application) context.getApplicationContext();
            if (sdk.watchedApplication != application) {
                sdk.watchedApplication = application;
                application.registerActivityLifecycleCallbacks(sdk.new ActivityWatcher());
            }
            if (sdk.database == null) {
                sdk.database = Room.databaseBuilder(context.getApplicationContext(), UserDatabase.class, "event-db-4")
                        .addMigrations(new UserDatabaseMigration1To2(1, 2), new UserDatabaseMigration2To3(2, 3), new UserDatabaseMigration3To4(3, 4))
                        .build();
            }
        }
        // Off the main thread: the request sends the init data stored in the database
        sdk.worker.execute(() -> PlotlineRequests.initSdk(data -> {
            sdk.loadInitData(data);
            Log.d(TAG, "init data stored");
        }));
    }

    /** Registers the user's attributes, each as its key and value. */
    public static void identifyUser(JSONObject userData) {
        PlotlineSdk sdk = getInstance();
        JSONArray attributes = new JSONArray();
        try {
            for (Iterator<String> keys = userData.keys(); keys.hasNext(); ) {
                String key = keys.next();
                attributes.put(new JSONObject().put("key", key).put("value", userData.get(key)));
                sdk.attributes.put(key, userData.get(key));
            }
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
        PlotlineRequests.registerAttributes(attributes);
    }

    /** Tracks the event: stored, sent as the init data says, and shown the campaigns it triggers (o.EventTracker). */
    public static void trackEvent(String eventName, JSONObject properties) {
        trackEvent(eventName, properties, null);
    }

    public static void trackEvent(String eventName, JSONObject properties, Context context) {
        EventTracker.trackEvent(eventName, properties, context);
    }

    /** Tracks one of the SDK's own events (a flow or story shown or acted on) with its campaign's labels among its properties. */
    public static void track(String eventName, JSONObject properties, JSONObject labels) throws JSONException {
        if (labels != null) {
            for (Iterator<String> keys = labels.keys(); keys.hasNext(); ) {
                String key = keys.next();
                properties.put(key, labels.get(key));
            }
        }
        trackEvent(eventName, properties);
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getLanguage() {
        return language;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /** The attributes registered for the user, by key. */
    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public FlowStore getListenerWrapper() {
        return flows;
    }

    /**
     * Takes the campaigns of the init data: its studies, flows and journeys with the event names
     * that trigger them ("triggerEvents") and the user attributes their trigger request sends
     * ("userAttributes"), which events are sent ("trackingMode" ALL, or only "trackedEvents"), the
     * screens' theme and height and the pending flows' property filters; then enables the SDK and
     * replays the calls made before.
     */
    private void loadInitData(JSONObject data) {
        JSONArray studies = data.optJSONArray("studies");
        for (int i = 0; studies != null && i < studies.length(); i++) {
            JSONObject json = studies.optJSONObject(i);
            if (json == null) continue;
            Study study = new Study(json);
            campaigns.studies.put(study.id, study);
            readTriggers(study, campaigns.studyTriggers);
        }
        JSONArray flowList = data.optJSONArray("flows");
        for (int i = 0; flowList != null && i < flowList.length(); i++) {
            FlowTrigger flow = new FlowTrigger(flowList.optJSONObject(i));
            flows.flowsById.put(flow.id, flow);
            readTriggers(flow, flows.flowTriggers);
        }
        JSONArray journeys = data.optJSONArray("journeys");
        for (int i = 0; journeys != null && i < journeys.length(); i++) {
            TriggerRule journey = new TriggerRule(journeys.optJSONObject(i));
            journey.type = "JOURNEY";
            journey.id = journeys.optJSONObject(i).optString("journeyId");
            campaigns.journeys.put(journey.id, journey);
            readTriggers(journey, campaigns.journeyTriggers);
        }
        trackingMode = data.optString("trackingMode", trackingMode);
        JSONArray tracked = data.optJSONArray("trackedEvents");
        for (int i = 0; tracked != null && i < tracked.length(); i++) {
            trackedEvents.add(tracked.optString(i));
        }
        JSONObject pending = data.optJSONObject("pendingFlows");
        for (Iterator<String> names = pending == null ? null : pending.keys(); names != null && names.hasNext(); ) {
            String name = names.next();
            ArrayList<JSONObject> entries = new ArrayList<>();
            for (int i = 0; i < pending.optJSONArray(name).length(); i++) {
                entries.add(pending.optJSONArray(name).optJSONObject(i));
            }
            pendingFlows.put(name, entries);
        }
        if (data.has("theme")) ThemeHelper.theme = data.optJSONObject("theme");
        sheetHeight = data.optInt("sheetHeight", sheetHeight);
        ready = true;
        enabled = true;
        actions.runAll();
    }

    private static void readTriggers(TriggerRule item, Map<String, Set<String>> triggers) {
        for (String eventName : item.triggerEvents) {
            triggers.computeIfAbsent(eventName, k -> ConcurrentHashMap.newKeySet()).add(item.id);
        }
    }

    public CampaignRegistry getCampaignRegistry() {
        return campaigns;
    }

    /** Whether a study is showing (one at a time). */
    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    /** Whether a flow's step is being presented (one at a time, AdOverlayManager). */
    public boolean isOverlayActive() {
        return overlayActive;
    }

    public void setOverlayActive(Boolean overlayActive) {
        this.overlayActive = overlayActive;
    }

    /** The flow whose step is on screen. */
    public FlowSession getSession() {
        return session;
    }

    public void setSession(FlowSession session) {
        this.session = session;
    }

    public Boolean getDebugMode() {
        return debugMode;
    }

    /** The resumed activity's name ("a:" and its class name). */
    public String getScreenName() {
        return screenName;
    }

    public void setScreenNameListener(AdOverlayManager.ResultListener listener) {
        screenNameListener = listener;
    }

    public String getPlatform() {
        return "NATIVE";
    }

    /** The fragments of the resumed activity; null when none is resumed. */
    public HashSet<Fragment> getFragments() {
        Activity activity = currentActivity.get();
        return activity instanceof FragmentActivity
                ? new HashSet<>(((FragmentActivity) activity).getSupportFragmentManager().getFragments()) : null;
    }

    public Activity getNavigationTarget() {
        return navigationTarget;
    }

    public Object getDeepLinkHandler() {
        return deepLinkHandler;
    }

    public EventSink getEventSink() {
        return eventSink;
    }

    /** Where a step's CALLBACK actions send their values. */
    public interface EventSink {
        void sendEvent(HashMap<String, String> values);
    }

    public boolean getEnabledFlag() {
        return enabled;
    }

    public void queueAction(ActionQueue.ActionCallback action) {
        actions.add(action);
    }

    public boolean isReady() {
        return ready;
    }

    public Set<String> getLogoutPendingIds() {
        return logoutPendingIds;
    }

    public HashMap<String, ArrayList<JSONObject>> getPendingFlows() {
        return pendingFlows;
    }

    public String getTrackingMode() {
        return trackingMode;
    }

    public Set<String> getTrackedEvents() {
        return trackedEvents;
    }

    public int getSheetHeight() {
        return sheetHeight;
    }

    /** The activity last resumed, for a study triggered without a context. */
    public Context getCurrentContext() {
        return currentActivity.get();
    }

    private class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference<>(activity);
            screenName = "a:" + activity.getClass().getSimpleName();
            if (screenNameListener != null) {
                screenNameListener.onResult(screenName);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
