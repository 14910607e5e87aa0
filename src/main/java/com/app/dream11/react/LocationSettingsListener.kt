/*
 * Maps location settings outcomes onto a promise: success resolves true, cancel resolves false,
 * and failure hands the exception and promise to the bridge.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise
import o.LocationSettingsCallback

class LocationSettingsListener(
    private val promise: Promise,
    private val reactBridge: Dream11ReactBridge
) : LocationSettingsCallback {

    override fun onSuccess() {
        promise.resolve(true)
    }

    override fun onFailure(e: Exception) {
        reactBridge.handleLocationSettingRequestFailure(e, promise)
    }

    override fun onCancel() {
        promise.resolve(false)
    }
}
