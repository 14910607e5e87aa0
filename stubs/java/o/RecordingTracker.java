package o;

import android.app.Application;

import com.app.dream11.model.NewEvents;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import common.DeviceInfo;
import common.UiListener;

/**
 * Base of the stand-ins for the tracker services whose SDKs are not served here (AppsFlyer, Firebase Analytics,
 * Crashlytics) or whose own class waits in pending/ (the in-house tracker): each keeps the events
 * it is handed, in order, and sends them nowhere.
 */
public abstract class RecordingTracker extends TrackerService {
    public final List<NewEvents> trackedEvents = new CopyOnWriteArrayList<>();

    protected RecordingTracker(Application application, UiListener uiListener, DeviceInfo device) {
        super(application, uiListener, device);
    }

    @Override
    public void initialize() {
    }

    @Override
    public boolean trackEvents(NewEvents events) {
        trackedEvents.add(events);
        return true;
    }
}
