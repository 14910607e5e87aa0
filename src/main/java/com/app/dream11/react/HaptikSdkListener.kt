package com.app.dream11.react

import com.facebook.react.bridge.ReadableMap
import o.TriStateCallback

/**
 * A [TriStateCallback] that passes [params] to [onSuccess] when granted and
 * calls [onFailure] when denied or blocked.
 */
class HaptikSdkListener(
    private val onSuccess: (ReadableMap) -> Unit,
    private val params: ReadableMap,
    private val onFailure: () -> Unit,
) : TriStateCallback {
    override fun onGranted() = onSuccess(params)

    override fun onDenied() = onFailure()

    /**
     * Blocked is handled the same as denied, so the caller only ever sees success or failure.
     */
    override fun onBlocked() = onFailure()
}
