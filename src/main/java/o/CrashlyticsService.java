package o;

import android.app.Application;

import com.app.dream11.model.NewEvents;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import common.DeviceInfo;
import common.UiListener;

/**
 * AnalyticsManager's Crashlytics tracker: each event goes into Crashlytics' log, which a crash report carries.
 * Crashlytics runs under the default Firebase app, which the app's Firebase options make; without them there is none
 * and the events are not taken.
 */
public class CrashlyticsService extends TrackerService {
    public CrashlyticsService(Application application, UiListener uiListener, DeviceInfo device) {
        super(application, uiListener, device);
    }

    /** Crashlytics of the default Firebase app, or null without one. */
    private FirebaseCrashlytics crashlytics;

    @Override
    public void initialize() {
        FirebaseApp app = FirebaseApp.getApps(application).isEmpty() ? FirebaseApp.initializeApp(application) : FirebaseApp.getInstance();
        crashlytics = app != null ? app.get(FirebaseCrashlytics.class) : null;
    }

    @Override
    public boolean trackEvents(NewEvents events) {
        if (crashlytics == null) return false;
        crashlytics.log(events.getEventName() + " " + events.getPropertiesMap());
        return true;
    }
}
