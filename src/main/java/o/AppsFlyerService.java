package o;

import android.app.Application;

import com.app.dream11.model.NewEvents;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;

import common.DeviceInfo;
import common.UiListener;
import core.ConfigStore;
import io.reactivex.Observable;
import shared.AppsFlyerHelper;

/**
 * AnalyticsManager's AppsFlyer tracker, over AppsFlyer's SDK: it starts the SDK with the app's key (the build-time
 * key APPSFLYER_DEV_KEY), logs each event with its properties, and gives the device's AppsFlyer id and the install's
 * attribution values.
 */
public class AppsFlyerService extends TrackerService {
    public AppsFlyerService(Application application, UiListener uiListener, DeviceInfo device) {
        super(application, uiListener, device);
    }

    @Override
    public void initialize() {
        AppsFlyerLib.getInstance().init(new ConfigStore(application).getValue("APPSFLYER_DEV_KEY"), null, application);
        AppsFlyerLib.getInstance().start(application);
    }

    @Override
    public boolean trackEvents(NewEvents events) {
        AppsFlyerLib.getInstance().logEvent(application, events.getEventName(), new HashMap<>(events.getPropertiesMap()));
        return true;
    }

    public String getAppsFlyerId() {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(application);
    }

    /** The install's attribution value under the key (say "media_source"), once AppsFlyer's conversion data comes. */
    public Observable<String> getSignupObservable(String s) {
        return Observable.<String>create(emitter -> AppsFlyerHelper.fetchConversionData(application).subscribeWithError(data -> {
            Object value = data.get(s);
            if (value != null) emitter.onNext(value.toString());
            emitter.onComplete();
            return kotlin.Unit.INSTANCE;
        }, error -> {
            emitter.tryOnError(error);
            return kotlin.Unit.INSTANCE;
        }));
    }
}
