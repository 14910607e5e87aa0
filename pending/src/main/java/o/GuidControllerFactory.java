/*
 * Builds a GuidController from the guid, config and two listeners, after wrapping the context and
 * config in an AbstractResolvableFuture$Failure, which is passed as the controller's last
 * argument.
 */
package o;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

public class GuidControllerFactory {

    public static GuidController create(Context context, String guid, CleverTapInstanceConfig config, ElevationListener elevationListener, BackgroundColorListener backgroundColorListener) {
        AbstractResolvableFuture$Failure coreMetaData = new AbstractResolvableFuture$Failure(context, config);
        return new GuidController(guid, config, elevationListener, backgroundColorListener, coreMetaData);
    }
}
