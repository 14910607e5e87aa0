package o;

import android.app.Application;

import common.AppService;
import common.DeviceInfo;
import common.UiListener;

/** Stand-in for the app's in-house tracker service (its class in the tree, o/AnalyticsEventTracker, waits in pending/ for its base and helpers): keeps the events it is handed. */
public class InHouseService extends RecordingTracker {
    public InHouseService(Application application, UiListener uiListener, AppService appService, DeviceInfo device) {
        super(application, uiListener, device);
    }
}
