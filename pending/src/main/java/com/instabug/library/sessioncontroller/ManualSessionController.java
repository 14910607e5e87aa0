/*
 * Lets the host app start and end SDK sessions by hand, but only when the session-control config
 * reports manual control as enabled. Each call first checks that flag and then whether a session
 * is running: start requires that none is running, and end requires that one is. A rejected call
 * only logs an error under the "IBG-Core" tag and returns. An accepted call updates SessionManager
 * first and then sends the matching start or end event to V3SessionManager, so both managers see
 * every manual transition.
 */
package com.instabug.library.sessioncontroller;

import com.instabug.library.SessionManager;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.model.v3Session.SessionEvent;
import com.instabug.library.sessionV3.manager.V3SessionManager;
import com.instabug.library.util.InstabugSDKLogger;

import runtime.Guards;

public final class ManualSessionController {

    /**
     * Single shared instance; the static entry points route all their work through it.
     */
    public static final ManualSessionController INSTANCE = new ManualSessionController();

    private ManualSessionController() {
    }

    private final SessionControlConfig getConfig() {
        // Fetched from the provider on every call rather than cached here.
        return FeatureFlagsProvider.getSessionControlConfig();
    }

    private final SessionManager getSessionManager() {
        SessionManager e = SessionManager.getInstance();
        Guards.checkExpression(e, "getInstance()");
        return e;
    }

    private final V3SessionManager getV3SessionManager() {
        return V3SessionManager.INSTANCE;
    }

    public static final boolean isEnabled() {
        return INSTANCE.getConfig().isManualControlEnabled();
    }

    public static final void startSession() {
        if (!isEnabled()) {
            INSTANCE.logError("Manual session control feature is disabled, start a new session call is ignored!");
        } else if (InstabugCore.getRunningSession() != null) {
            INSTANCE.logError("Current session must end before starting a new one, start a new session call is ignored!");
        } else {
            // The same true flag goes to both the SessionManager start and the V3 start event.
            INSTANCE.getSessionManager().startSession(true);
            INSTANCE.getV3SessionManager().handleEvent(new SessionEvent.SessionStartEvent(true));
        }
    }

    public static final void endSession() {
        if (!isEnabled()) {
            INSTANCE.logError("Manual session control feature is disabled, end a session call is ignored!");
        } else if (InstabugCore.getRunningSession() == null) {
            INSTANCE.logError("There is no running session to end, end a session call is ignored!");
        } else {
            INSTANCE.getSessionManager().stopSession();
            INSTANCE.getV3SessionManager().handleEvent(new SessionEvent.SessionEndEvent());
        }
    }

    private final void logError(String str) {
        InstabugSDKLogger.e("IBG-Core", str);
    }
}
