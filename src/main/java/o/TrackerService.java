package o;

import android.app.Application;
import android.content.Context;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;

import common.DeviceInfo;
import common.UiListener;
import io.reactivex.Observable;

/**
 * One analytics back end as AnalyticsManager drives it: set up once, then handed the events, screens, values,
 * sign-in and identity of the user. A back end that takes no screens, values or identity leaves those as they are.
 */
public abstract class TrackerService {
    protected final Application application;
    protected final Context context;
    protected final UiListener uiListener;
    protected DeviceInfo config;

    protected TrackerService(Application application, UiListener uiListener, DeviceInfo config) {
        this.application = application;
        this.context = application;
        this.uiListener = uiListener;
        this.config = config;
    }

    public abstract void initialize();

    /** Sends the event; false when it could not be sent. */
    public abstract boolean trackEvents(NewEvents events);

    public void trackScreen(String screenName) {
    }

    public Object getValue(AppConstants.EventKeys key) {
        return null;
    }

    public void setValue(AppConstants.EventKeys key, Object value) {
    }

    public void onAuthResponse(AuthResponse response) {
    }

    public void setIdentity(UserIdentity identity) {
    }

    /** What the back end publishes (its user properties), or null when it publishes nothing. */
    public <T> Observable<T> subscribeEvents() {
        return null;
    }

    public void flush() {
    }
}
