/*
 * Stand-in for the CodePush over-the-air update SDK (not served by Maven). No update server is reached: the bundle is
 * always the one packaged with the app, and the package registers no module.
 */
package o;

import android.content.Context;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class CodePushConfig implements ReactPackage {
    private final String deploymentKey;
    private final boolean isDebugMode;

    public CodePushConfig(String deploymentKey, Context context, boolean isDebugMode) {
        this.deploymentKey = deploymentKey;
        this.isDebugMode = isDebugMode;
    }

    /** With no downloaded update, the bundle packaged in the app's assets. */
    public static String getJSBundleFile() {
        return "assets://index.android.bundle";
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
