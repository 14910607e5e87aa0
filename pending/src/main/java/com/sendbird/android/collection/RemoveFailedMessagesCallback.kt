/*
 * Reports a failed-message removal to its handler with a null result list and the stored
 * exception, which may be null.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.RemoveFailedMessagesHandler

internal class RemoveFailedMessagesCallback(private val se: SendbirdException?) : (RemoveFailedMessagesHandler) -> Unit {
    override fun invoke(it: RemoveFailedMessagesHandler) {
        it.onResult(null, se)
    }
}
