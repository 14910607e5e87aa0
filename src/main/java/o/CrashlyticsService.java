package o;

import android.app.Application;
import android.os.Bundle;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import common.DeviceInfo;
import common.UiListener;
import io.reactivex.Observable;

/**
 * Most hooks here do nothing or return null. Only user identity and selected events are forwarded.
 */
public class CrashlyticsService extends TrackerService {
    public CrashlyticsService(Application application, UiListener uiListener, DeviceInfo deviceInfo) {
        super(application, uiListener, deviceInfo);
    }

    @Override
    public <T> Observable<T> subscribeEvents() {
        return null;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void setValue(AppConstants.EventKeys keys, Object value) {
    }

    @Override
    public Object getValue(AppConstants.EventKeys keys) {
        return null;
    }

    @Override
    public void setIdentity(UserIdentity userInfo) {
        // Sends the user id converted to a string, and the email under the key "Email". Crashlytics runs under the
        // default Firebase app, whose options are in no file of the project: without it (and for the cleared user
        // that AnalyticsManager hands on as null) there is no one to tell.
        if (userInfo == null || FirebaseApp.getApps(application).isEmpty()) {
            return;
        }
        FirebaseCrashlytics uri = FirebaseCrashlytics.getInstance();
        uri.setUserId(String.valueOf(userInfo.getIdentity()));
        uri.setCustomKey("Email", userInfo.getEmail());
    }

    @Override
    public void onAuthResponse(AuthResponse authResponse) {
    }

    @Override
    public boolean trackEvents(NewEvents newEvents) {
        // Only events named in CrashlyticsEventNames.values are logged. Returning false tells the
        // caller the event was skipped.
        if (!CrashlyticsEventNames.values.contains(newEvents.getEventName())) {
            return false;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : newEvents.getPropertiesMap().entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Null values are dropped. Every other value is stored as its toString() text.
            if (value != null) {
                bundle.putString(key, value.toString());
            }
        }
        // Every accepted event is logged under the single name "crashlytics". Only its properties
        // go in the bundle.
        FirebaseAnalytics.getInstance(DreamApplication.getInstance()).logEvent("crashlytics", bundle);
        return true;
    }
}
