/*
 * Keeps the manual-session-control flag in a stored preference that defaults to false, and applies
 * remote config to it: when the flag flips, a session is ended or started.
 */
package com.instabug.library.sessioncontroller

import com.instabug.library.SessionManager
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.sessionV3.di.SessionV3ServiceLocator
import com.instabug.library.sessionV3.manager.SessionV3Manager
import org.json.JSONObject

object ManualSessionController2 : SessionControlConfig {

    private val controlSessionManuallyDelegate = SessionV3ServiceLocator.preference("ibg_control_session_manually", false)
    private var controlSessionManuallyEnabled by controlSessionManuallyDelegate


    override fun isControlSessionManually() = controlSessionManuallyEnabled
    fun setControlSessionManually(enabled: Boolean) {
        controlSessionManuallyEnabled = enabled
    }

    override fun handleConfig(config: JSONObject?) {
        val controlSessionManuallyPrevValue = isControlSessionManually()
        val isControlSessionManually = config?.optBoolean("control_session_manually", false) ?: false
        setControlSessionManually(isControlSessionManually)
        // Turning the flag on ends a running session. Turning it off while no session runs starts
        // one and reports a SessionStartEvent. A null config or a missing key reads as false, so
        // either one can turn the flag off.
        if (isControlSessionManually != controlSessionManuallyPrevValue && !controlSessionManuallyPrevValue && InstabugCore.getRunningSession() != null) {
            ManualSessionController.endSession()
        } else if (isControlSessionManually != controlSessionManuallyPrevValue && controlSessionManuallyPrevValue && InstabugCore.getRunningSession() == null) {
            SessionManager.getInstance().startSession()
            SessionV3Manager.reportEvent(
                SessionEvent.SessionStartEvent()
            )
        }
    }
}
