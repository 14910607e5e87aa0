package internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.room.Room;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import core.SdkState$Migration1To2;
import core.SdkState$Migration2To3;
import core.SdkState$Migration3To4;
import o.FlowStore;
import o.PlotlineRequests;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import so.plotline.insights.Database.UserDatabase;
import so.plotline.insights.Database.UserEvent;
import so.plotline.insights.Database.UserEventDao;

/**
 * The surveys SDK's core: init with the app's API key, the user's id and attributes, and the events
 * the user does, sent through the SDK's requests (PlotlineRequests): the init answer (or its patch to
 * the stored one, JsonPatchTask) is stored in the database (table init_data); each event is stored
 * (table events: its times and last properties) on the SDK's own thread, in order, before it is
 * sent. A refused or failed request changes nothing that is stored.
 */
public class insights {
    private static final String TAG = "insights";
    private static insights instance;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private UserDatabase database;
    private String apiKey;
    private volatile String userId = "";
    private String language = "en";
    private String appVersion;
    private final Map<String, Object> attributes = new ConcurrentHashMap<>();
    private final FlowStore flows = new FlowStore();

    public static synchronized insights getInstance() {
        if (instance == null) {
            instance = new insights();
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
        insights sdk = getInstance();
        sdk.apiKey = apiKey;
        sdk.userId = userId;
        try {
            sdk.appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            sdk.appVersion = null;
        }
        synchronized (sdk) {
            if (sdk.database == null) {
                sdk.database = Room.databaseBuilder(context.getApplicationContext(), UserDatabase.class, "event-db-4")
                        .addMigrations(new SdkState$Migration1To2(1, 2), new SdkState$Migration2To3(2, 3), new SdkState$Migration3To4(3, 4))
                        .build();
            }
        }
        // Off the main thread: the request sends the init data stored in the database
        sdk.worker.execute(() -> PlotlineRequests.initSdk(data -> Log.d(TAG, "init data stored")));
    }

    /** Registers the user's attributes, each as its key and value. */
    public static void identifyUser(JSONObject userData) {
        insights sdk = getInstance();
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

    /** Stores the event (its time and properties) and sends it. */
    public static void trackEvent(String eventName, JSONObject properties) {
        insights sdk = getInstance();
        long time = System.currentTimeMillis();
        sdk.worker.execute(() -> {
            try {
                UserEventDao dao = sdk.database.eventDao();
                UserEvent event = dao.find(eventName);
                if (event == null) {
                    event = new UserEvent();
                    event.eventName = eventName;
                }
                event.timestamps = new JSONArray(event.timestamps == null ? "[]" : event.timestamps).put(time).toString();
                event.properties = properties == null ? null : properties.toString();
                dao.upsert(event);
                JSONObject sent = new JSONObject().put("eventName", eventName).putOpt("properties", properties);
                PlotlineRequests.trackEvents(new JSONArray().put(sent));
            } catch (JSONException e) {
                Log.w(TAG, e);
            }
        });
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
}
