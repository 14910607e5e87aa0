/*
 * Completes a remove-all-failed-messages call by passing the stored exception, possibly null, to
 * its handler.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler

internal class RemoveAllFailedMessagesCallback(private val se: SendbirdException?) : (CompletionHandler) -> Unit {
    override fun invoke(it: CompletionHandler) {
        it.onResult(se)
    }
}
