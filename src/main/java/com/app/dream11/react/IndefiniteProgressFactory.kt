/*
 * Each invocation builds a new progress dialog helper bound to whatever activity is current at the
 * time of the call.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext
import o.ProgressDialogHelper as IndefiniteProgress

internal class IndefiniteProgressFactory(private val reactApplicationContext: ReactApplicationContext) : () -> IndefiniteProgress {
    override fun invoke() = IndefiniteProgress(reactApplicationContext.currentActivity)
}
