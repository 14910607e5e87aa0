package o;

import android.app.Application;

import common.AppService;
import common.DeviceInfo;
import common.UiListener;

/** Stand-in for the app's surveys tracker service (the surveys SDK's core, internal.insights, is not in the tree): keeps the events it is handed. */
public class PlotlineService extends RecordingTracker {
    public PlotlineService(Application application, UiListener uiListener, DeviceInfo device, AppService appService) {
        super(application, uiListener, device);
    }
}
