package com.app.dream11.chat.chatlist

import androidx.databinding.ObservableField
import common.PendingRequestCallback

/**
 * The chat list's carousel of waiting message requests: its component (PendingRequestCarousalComponent) refetches
 * them each time refreshPendingCarousalRequestData is set to true, and shows its progress and errors through the callback.
 */
class PendingRequestCarousalVM(val callback: PendingRequestCallback) {
    val chatListFilled = ObservableField(false)
    val refreshPendingCarousalRequestData = ObservableField(false)

    fun refreshPendingRequest() {
        if (refreshPendingCarousalRequestData.get() == true) refreshPendingCarousalRequestData.notifyChange()
        else refreshPendingCarousalRequestData.set(true)
    }
}
