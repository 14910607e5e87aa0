package o;

import android.app.Application;

import com.app.dream11.model.NewEvents;

import org.json.JSONObject;

import common.AppService;
import common.DeviceInfo;
import common.UiListener;
import internal.PlotlineSdk;

/**
 * The surveys tracker: sets the surveys SDK up with the API key of the app's settings
 * (plotline_api_key), hands it the user's id and attributes and the events the config lets reach it.
 */
public class PlotlineService extends TrackerService {
    private final AppService appService;

    public PlotlineService(Application application, UiListener uiListener, DeviceInfo device, AppService appService) {
        super(application, uiListener, device);
        this.appService = appService;
    }

    @Override
    public void initialize() {
        PlotlineSdk.init(application, appService.getString("plotline_api_key"), "");
    }

    @Override
    public void setIdentity(UserIdentity identity) {
        if (identity == null) {
            return;
        }
        PlotlineSdk.getInstance().setUserId(String.valueOf(identity.getIdentity()));
        PlotlineSdk.identifyUser(new JSONObject(identity.getProperties()));
    }

    @Override
    public boolean trackEvents(NewEvents events) {
        PlotlineSdk.trackEvent(events.getEventName(), new JSONObject(events.getPropertiesMap()));
        return true;
    }
}
