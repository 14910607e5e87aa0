/*
 * Registers or unregisters one fixed screen-capture callback on an activity, but only on API 34 or
 * newer with DETECT_SCREEN_CAPTURE granted. Both directions pass through the same helper check, so
 * without the permission each call does nothing.
 */
package com.instabug.library.invocation.invoker.screenshotcaptorregistery;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.instabug.library.BuildFieldsProvider;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.util.concurrent.Executor;

public final class ScreenCaptureCallbackHandler implements ScreenCaptureListener {

    public static final class ScreenCaptureHelper {

        private ScreenCaptureHelper() { ; }

        /**
         * Returns false quietly for a null context or an older platform. It logs a warning only
         * when the platform is new enough but the permission is denied.
         */
        public final boolean hasScreenCapturePermission(Context context){
            if (BuildFieldsProvider.INSTANCE.isAtleastVersion34OrAbove() && context != null) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.DETECT_SCREEN_CAPTURE) == PackageManager.PERMISSION_GRANTED) {
                    return true;
                } else {
                    InstabugSDKLogger.w("IBG-Core", "DETECT_SCREEN_CAPTURE permission is not granted");
                }
            }
            return false;
        }
    }

    /**
     * A single stateless helper instance, shared by every handler.
     */
    public static final ScreenCaptureHelper companion=new ScreenCaptureHelper();
    /**
     * The same instance is passed to register and unregister, so unregistering removes exactly the
     * callback that was added.
     */
    private final IbgRegistryScreenCaptureCallback callback;

    public ScreenCaptureCallbackHandler(IbgRegistryScreenCaptureCallback ibgRegistryScreenCaptureCallback) {
        super();
        this.callback = ibgRegistryScreenCaptureCallback;
    }

    @Override
    public void unregisterScreenCaptureCallback(Activity activity) {
        if (companion.hasScreenCapturePermission(activity)) {
            activity.unregisterScreenCaptureCallback(callback);
        }
    }

    @Override
    public void registerScreenCaptureCallback(Activity activity) {
        if (companion.hasScreenCapturePermission(activity)) {
            // Callback notifications are delivered on the main executor supplied by PoolProvider.
            Executor mainExecutor = PoolProvider.getInstance().getMainExecutor();
            activity.registerScreenCaptureCallback(mainExecutor, callback);
        }
    }
}
