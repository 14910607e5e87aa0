/*
 * Stateless counterpart of RemoveAllFailedMessagesCallback that always passes a null exception to
 * the handler.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.CompletionHandler

internal object RemoveAllFailedMessagesDoneCallback : (CompletionHandler) -> Unit {
    override fun invoke(it: CompletionHandler) {
        it.onResult(null)
    }
}
