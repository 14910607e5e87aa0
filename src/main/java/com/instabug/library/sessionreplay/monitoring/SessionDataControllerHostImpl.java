/*
 * Holds a single FeatureSessionDataController and returns it unchanged from
 * getSessionDataController, so the session layer can reach the controller through the host
 * interface. The constructor rejects a null controller with Intrinsics.checkNotNullParameter, so
 * getSessionDataController never returns null.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.sessionV3.providers.FeatureSessionDataController;
import com.instabug.library.sessionV3.providers.FeatureSessionDataControllerHost;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDataControllerHostImpl implements FeatureSessionDataControllerHost {
    private final FeatureSessionDataController sessionDataController;

    public SessionDataControllerHostImpl(FeatureSessionDataController featureSessionDataController) {
        Intrinsics.checkNotNullParameter(featureSessionDataController, "sessionDataController");
        this.sessionDataController = featureSessionDataController;
    }

    @Override // com.instabug.library.sessionV3.providers.FeatureSessionDataControllerHost
    public FeatureSessionDataController getSessionDataController() {
        return this.sessionDataController;
    }
}
