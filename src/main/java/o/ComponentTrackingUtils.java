/*
 * Static helpers that build a component's tracking id and pick the source a screen reports,
 * preferring flow-state extras over a bundle and both over a fallback.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.text.TextUtils;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.FlowState;

public final class ComponentTrackingUtils {

    public static final ComponentTrackingUtils INSTANCE = new ComponentTrackingUtils();

    private ComponentTrackingUtils() {
    }

    // Builds "<componentName>_<currentTimeMillis>_<deviceId>", with an empty device id when it can't be read.
    public static final String generateId(String componentName) {
        Intrinsics.checkNotNullParameter(componentName, "componentName");
        // The id stays empty if reading it throws or yields null: the null check below throws
        // inside the try and is caught.
        String deviceId = "";
        try {
            String id = DreamApplication.getInstance().getDeviceInfo().getDeviceId();
            Intrinsics.checkNotNullExpressionValue(id, "getInstance().device.deviceId");
            deviceId = id;
        } catch (Exception e) {
        }
        long currentTimeMillis = System.currentTimeMillis();
        // For example, "home" at time 5000 with device id "d1" gives "home_5000_d1", and without a
        // device id it gives "home_5000_".
        return componentName + '_' + currentTimeMillis + '_' + deviceId;
    }

    // Prefers a non-empty "source" from the flow state's extras, then the bundle's "source", else the default.
    public static String resolveSource(FlowState state, Bundle bundle, String defaultString) {
        Intrinsics.checkNotNullParameter(defaultString, "defaultString");
        // Starts true and is cleared only below, so true means the bundle exists and has a
        // "source" key.
        boolean hasBundleSource = true;
        boolean hasStateSource = state != null && state.getExtras() != null && state.getExtras().containsKey("source");
        if (hasStateSource) {
            // String.valueOf turns an extra mapped to null into "null", which is not empty, so
            // "null" is returned. An empty string falls through to the bundle.
            if (!TextUtils.isEmpty(String.valueOf(state.getExtras().get("source")))) {
                defaultString = String.valueOf(state.getExtras().get("source"));
                return defaultString;
            }
        }
        if (bundle == null || !bundle.containsKey("source")) {
            hasBundleSource = false;
        }
        if (hasBundleSource) {
            String source = bundle.getString("source");
            // A "source" key whose value is null or not a String gives an empty string, not the
            // default.
            return source == null ? "" : source;
        }
        return defaultString;
    }
}
