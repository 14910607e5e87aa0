/*
 * Static lookups on a ReactContext: the JS-side device event emitter and the UIManagerModule
 * native module.
 */
package o;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.UIManagerModule;

import java.util.Objects;

public final class ReactModuleAccess {
    public static final DeviceEventManagerModule.RCTDeviceEventEmitter getEventEmitter(ReactContext reactContext) {
        // The result is cast without a null check.
        Object jSModule = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        return (DeviceEventManagerModule.RCTDeviceEventEmitter) jSModule;
    }

    public static final UIManagerModule getUiManagerModule(ReactContext reactContext) {
        NativeModule nativeModule = reactContext.getNativeModule(UIManagerModule.class);
        // The UIManagerModule must be registered. A null lookup makes requireNonNull throw
        // NullPointerException instead of returning null.
        Objects.requireNonNull(nativeModule);
        return (UIManagerModule) nativeModule;
    }
}
