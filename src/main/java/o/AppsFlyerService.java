package o;

import android.app.Application;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.NewEvents;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;

import java.util.HashMap;
import java.util.Map;

import common.DeviceInfo;
import common.UiListener;
import core.ConfigStore;
import io.reactivex.Observable;
import shared.AppsFlyerHelper;

/**
 * AnalyticsManager's AppsFlyer tracker, over AppsFlyer's SDK: it starts the SDK with the app's key (the build-time
 * key APPSFLYER_DEV_KEY), logs each event with its properties, and gives the device's AppsFlyer id, its channel, the
 * time it started and the install's attribution values (its conversion data).
 */
public class AppsFlyerService extends TrackerService {
    private long startTime;

    public AppsFlyerService(Application application, UiListener uiListener, DeviceInfo device) {
        super(application, uiListener, device);
    }

    @Override
    public void initialize() {
        startTime = System.currentTimeMillis();
        AppsFlyerLib.getInstance().init(new ConfigStore(application).getValue("APPSFLYER_DEV_KEY"), null, application);
        AppsFlyerLib.getInstance().start(application);
    }

    @Override
    public boolean trackEvents(NewEvents events) {
        AppsFlyerLib.getInstance().logEvent(application, events.getEventName(), new HashMap<>(events.getPropertiesMap()));
        return true;
    }

    @Override
    public Object getValue(AppConstants.EventKeys key) {
        switch (key) {
            case ID: return getAppsFlyerId();
            case CHANNEL_NAME: return AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.CHANNEL);
            case START_TIME: return startTime;
            default: return null;
        }
    }

    /** Each conversion data AppsFlyer's SDK gives, its values as text (a null value left out); a failure gives none. */
    @Override
    @SuppressWarnings("unchecked")
    public <T> Observable<T> subscribeEvents() {
        return (Observable<T>) Observable.<Map<String, String>>create(emitter -> AppsFlyerHelper.fetchConversionData(application).subscribeWithError(data -> {
            Map<String, String> values = new HashMap<>();
            data.forEach((key, value) -> {
                if (value != null) values.put(key, value.toString());
            });
            emitter.onNext(values);
            return kotlin.Unit.INSTANCE;
        }, error -> kotlin.Unit.INSTANCE));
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
