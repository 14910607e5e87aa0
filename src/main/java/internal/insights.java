package internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.room.Room;

import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.JsonPatchTask;
import core.SdkState$Migration1To2;
import core.SdkState$Migration2To3;
import core.SdkState$Migration3To4;
import o.ApiProvider;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Response;
import so.plotline.insights.Database.UserDatabase;
import so.plotline.insights.Database.UserEvent;
import so.plotline.insights.Database.UserEventDao;
import so.plotline.insights.Network.PlotlineApi;

/**
 * The surveys SDK's core: init with the app's API key, the user's id and attributes, and the events
 * the user does. Each step runs in order on the SDK's own thread: the init answer (or its patch to
 * the stored one, JsonPatchTask) is stored in the database (table init_data), each event is stored
 * (table events: its times and last properties)
 * and sent. A refused or failed request is logged; what is stored stays.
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
        sdk.worker.execute(() -> {
            // The server answers with the data, or with a patch (data.patchString) to the stored data it is sent
            String stored = JsonPatchTask.readStoredJson();
            JSONObject request = new JSONObject();
            try {
                request.putOpt("oldResponseBody", stored);
            } catch (JSONException e) {
                Log.w(TAG, e);
            }
            JSONObject answer = sdk.send(sdk.api().initSdk(sdk.apiKey, sdk.userId, sdk.language, null, "ANDROID", sdk.appVersion, null, request.toString()));
            if (answer != null && answer.optJSONObject("data") != null) {
                // Run here, on the SDK's thread, so the init data is stored before the SDK's later steps
                new JsonPatchTask(stored, answer, data -> Log.d(TAG, "init data stored")).executeOnExecutor(Runnable::run);
            }
        });
    }

    /** Registers the user's attributes, each as its key and value. */
    public static void identifyUser(JSONObject userData) {
        insights sdk = getInstance();
        JSONArray attributes = new JSONArray();
        JSONObject request = new JSONObject();
        try {
            for (Iterator<String> keys = userData.keys(); keys.hasNext(); ) {
                String key = keys.next();
                attributes.put(new JSONObject().put("key", key).put("value", userData.get(key)));
            }
            request.put("attributes", attributes);
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
        String body = request.toString();
        sdk.worker.execute(() -> sdk.send(sdk.api().registerAttribute(sdk.apiKey, sdk.userId, sdk.language, null, "ANDROID", sdk.appVersion, null, body)));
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
                String body = new JSONObject().put("eventsData", new JSONArray().put(sent)).toString();
                sdk.send(sdk.api().trackEvent(sdk.apiKey, sdk.userId, sdk.language, null, "ANDROID", sdk.appVersion, null, body));
            } catch (JSONException e) {
                Log.w(TAG, e);
            }
        });
    }

    private PlotlineApi api() {
        return ApiProvider.getClient().create(PlotlineApi.class);
    }

    /** The answer's JSON, or null when the request failed or was refused. */
    private JSONObject send(Call<ResponseBody> call) {
        try {
            Response<ResponseBody> response = call.execute();
            if (!response.isSuccessful() || response.body() == null) {
                Log.w(TAG, call.request().url().encodedPath() + " refused: " + response.code());
                return null;
            }
            return new JSONObject(response.body().string());
        } catch (Exception e) {
            Log.w(TAG, call.request().url().encodedPath() + " failed", e);
            return null;
        }
    }
}
