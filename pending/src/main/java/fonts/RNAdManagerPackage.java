/*
 * Registers ad-manager features with React Native. The bridge calls createNativeModules and
 * createViewManagers with the application context, and this package passes that same context to
 * each module and view manager it creates.
 */
package fonts;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.matejdr.admanager.RNAdManageNativeManager;
import com.matejdr.admanager.RNAdManagerAdaptiveBannerViewManager;
import com.matejdr.admanager.RNAdManagerBannerViewManager;
import com.matejdr.admanager.RNAdManagerInterstitial;
import com.matejdr.admanager.RNAdManagerNativeViewManager;

import java.util.Arrays;
import java.util.List;

public class RNAdManagerPackage implements com.facebook.react.ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call builds new instances of both modules. Arrays.asList returns a fixed-size list,
        // so callers cannot add or remove entries.
        return Arrays.<NativeModule>asList(
            new RNAdManageNativeManager(reactContext),
            new RNAdManagerInterstitial(reactContext)
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // These three view managers are also rebuilt on every call, and each gets the same
        // context.
        return Arrays.<ViewManager>asList(
            new RNAdManagerNativeViewManager(reactContext),
            new RNAdManagerAdaptiveBannerViewManager(reactContext),
            new RNAdManagerBannerViewManager(reactContext)
            );
    }
}
