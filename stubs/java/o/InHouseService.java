package o;

import android.app.Application;

import com.app.dream11.model.NewEvents;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import common.AppService;
import common.DeviceInfo;
import common.UiListener;

/**
 * Stand-in for the app's in-house tracker service (its class in the tree, o/AnalyticsEventTracker, waits in pending/
 * for its base and its events client): keeps the events it is handed, in order, and sends them nowhere.
 */
public class InHouseService extends TrackerService {
    public final List<NewEvents> trackedEvents = new CopyOnWriteArrayList<>();

    public InHouseService(Application application, UiListener uiListener, AppService appService, DeviceInfo device) {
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
