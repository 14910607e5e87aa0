/*
 * Abstract base over com.facebook.react.isLogoutPending that keeps two optional hooks off unless a
 * subclass overrides getInitSettings to return true. getInitSettings gates both overrides: when
 * true, one returns a DefaultTurboModuleManagerDelegate builder and the other a setAnchorId
 * package built on this instance. Otherwise both return null.
 */
package o;

import android.app.Application;

import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.defaults.DefaultTurboModuleManagerDelegate;

public abstract class processTouchRotateEvent extends com.facebook.react.isLogoutPending {
    protected boolean getInitSettings() {
        return false;
    }

    protected processTouchRotateEvent(Application application) {
        super(application);
        getVisibleVirtualViews.InstrumentAction(application, "application");
    }

    @Override
    public com.facebook.react.ak$b.values HaptikSDK$d() {
        if (getInitSettings()) {
            return (com.facebook.react.ak$b.values) new DefaultTurboModuleManagerDelegate.InstrumentAction();
        }
        return null;
    }

    @Override
    public JSIModulePackage HaptikSDK$e() {
        if (getInitSettings()) {
            return (JSIModulePackage) new setAnchorId((com.facebook.react.isLogoutPending) this);
        }
        return null;
    }
}
