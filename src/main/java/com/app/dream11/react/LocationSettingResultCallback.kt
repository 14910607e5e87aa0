/*
 * Turns an activity result into a boolean resolution of a React promise: true for RESULT_OK, false
 * for any other result code.
 */
package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.Promise

internal class LocationSettingResultCallback(private val callback: Promise) : (Int, Int, Intent?) -> Unit {
    override fun invoke(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only results of the location settings request are handled
        if (requestCode != 212) return
        if (resultCode == Activity.RESULT_OK) {
            callback.resolve(true)
        } else {
            // Cancellation and every other non-OK code resolve false, so this callback never
            // rejects the promise.
            callback.resolve(false)
        }
    }
}
