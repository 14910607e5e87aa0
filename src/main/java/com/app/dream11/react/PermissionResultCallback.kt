/*
 * Resolves the promise with the permission outcome as the string granted, denied or blocked.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise
import o.TriStateCallback

internal class PermissionResultCallback(private val promise: Promise) : TriStateCallback {
    override fun onGranted() = promise.resolve("granted")
    override fun onDenied() = promise.resolve("denied")
    override fun onBlocked() = promise.resolve("blocked")
}
