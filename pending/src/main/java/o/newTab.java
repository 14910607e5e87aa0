package o;

import android.app.Application;
import android.os.Bundle;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * Most hooks here do nothing or return null. Only user identity and selected events are forwarded.
 */
public class newTab extends R$bool {
    public newTab(Application application, ActionBar$OnMenuVisibilityListener onMenuVisibilityListener, AttrRes attrRes) {
        super(application, onMenuVisibilityListener, attrRes);
    }

    @Override
    public <T> WindowInsetsControllerCompat$Impl20<T> $values() {
        return null;
    }

    @Override
    public void Instrument() {
    }

    @Override
    public void Instrument(AppConstants.EventKeys keys, Object value) {
    }

    @Override
    public Object InstrumentAction(AppConstants.EventKeys keys) {
        return null;
    }

    @Override
    public void valueOf(inflate userInfo) {
        // Sends the user id converted to a string, and the email under the key "Email".
        getFileForUri uri = getFileForUri.InstrumentAction();
        uri.$values(String.valueOf(userInfo.InstrumentAction()));
        uri.Instrument("Email", userInfo.Instrument());
    }

    @Override
    public void valueOf(AuthResponse authResponse) {
    }

    @Override
    public boolean InstrumentAction(NewEvents newEvents) {
        // Only events named in createCheckedTextView.values are logged. Returning false tells the
        // caller the event was skipped.
        if (!createCheckedTextView.values.contains(newEvents.getEventName())) {
            return false;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : newEvents.getPropertiesMap().entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Null values are dropped. Every other value is stored as its toString() text.
            if (value != null) {
                bundle.putString(key, value.toString());
            }
        }
        // Every accepted event is logged under the single name "crashlytics". Only its properties
        // go in the bundle.
        FirebaseAnalytics.getInstance(DreamApplication.$values()).logEvent("crashlytics", bundle);
        return true;
    }
}
