/*
 * Routes app update listener events to bridge calls: an available update starts the update through
 * the start bridge with the stored arguments, while failure and error both report through the
 * error bridge.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReadableMap
import common.AppUpdateListener

class AppUpdateCallbacks(private val args: ReadableMap,
                         private val startBridge: Dream11ReactBridge,
                         private val errorBridge: Dream11ReactBridge) : AppUpdateListener {

    override fun onAvailable() {
        startBridge.startAppUpdate(args)
    }

    override fun onFailed() {
        errorBridge.appUpdateError()
    }

    override fun onError() {
        errorBridge.appUpdateError()
    }
}
