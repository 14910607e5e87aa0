package o;

import android.app.Application;

import common.DeviceInfo;
import common.UiListener;

/** Stand-in for the app's Firebase Analytics tracker service (Firebase Analytics is not served): keeps the events it is handed. */
public class FirebaseService extends RecordingTracker {
    public FirebaseService(Application application, UiListener uiListener, DeviceInfo device) {
        super(application, uiListener, device);
    }
}
