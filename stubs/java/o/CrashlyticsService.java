package o;

import android.app.Application;

import common.DeviceInfo;
import common.UiListener;

/** Stand-in for the app's Crashlytics tracker service (Firebase Crashlytics is not served): keeps the events it is handed. */
public class CrashlyticsService extends RecordingTracker {
    public CrashlyticsService(Application application, UiListener uiListener, DeviceInfo device) {
        super(application, uiListener, device);
    }
}
