/*
 * Sends analytics to Firebase Analytics. initialize must run first to obtain the FirebaseAnalytics
 * instance. After that, trackEvents turns an event's property map into a Bundle and logs it under
 * the event's name, and trackScreen logs a screen-view event carrying the screen name.
 */
package o;

import android.app.Application;
import android.os.Bundle;

import com.app.dream11.model.NewEvents;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import common.DeviceInfo;
import common.UiListener;

/** AnalyticsManager's Firebase Analytics tracker: logs each event and screen to Firebase Analytics. */
public class FirebaseService extends TrackerService {
    private FirebaseAnalytics analytics;

    public FirebaseService(Application application, UiListener uiListener, DeviceInfo device) {
        super(application, uiListener, device);
    }

    @Override
    public void initialize() {
        analytics = FirebaseAnalytics.getInstance(application);
    }

    /** Whole numbers go as longs, other numbers as doubles, anything else as its text. */
    @Override
    public boolean trackEvents(NewEvents events) {
        Bundle params = new Bundle();
        for (Map.Entry<String, Object> property : events.getPropertiesMap().entrySet()) {
            // Null values are skipped. For example, {count=3, price=2.5, team=null} gives count as
            // the long 3 and price as the double 2.5, with no team entry.
            Object value = property.getValue();
            if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
                params.putLong(property.getKey(), ((Number) value).longValue());
            } else if (value instanceof Number) {
                params.putDouble(property.getKey(), ((Number) value).doubleValue());
            } else if (value != null) {
                params.putString(property.getKey(), value.toString());
            }
        }
        analytics.logEvent(events.getEventName(), params);
        // Returns true for every event, because logEvent returns nothing to check.
        return true;
    }

    @Override
    public void trackScreen(String screenName) {
        Bundle params = new Bundle();
        // The screen name travels as the standard screen-name parameter of a screen-view event.
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }
}
