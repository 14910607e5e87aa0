/*
 * Resolves the wrapped promise with false when cancellation is reported.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise
import common.CancelListener

class ResolveFalseCancelListener internal constructor(private val callback: Promise) : CancelListener {
    override fun onCancel() = callback.resolve(false)
}
