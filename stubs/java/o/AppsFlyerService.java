package o;

import android.app.Application;

import common.DeviceInfo;
import common.UiListener;
import io.reactivex.Observable;

/**
 * Stand-in for the app's AppsFlyer tracker service (the AppsFlyer SDK is not served): keeps the events it is handed;
 * it has no AppsFlyer id and no sign-up attribution to give.
 */
public class AppsFlyerService extends RecordingTracker {
    public AppsFlyerService(Application application, UiListener uiListener, DeviceInfo device) {
        super(application, uiListener, device);
    }

    public String getAppsFlyerId() {
        return null;
    }

    public Observable<String> getSignupObservable(String s) {
        return Observable.empty();
    }
}
