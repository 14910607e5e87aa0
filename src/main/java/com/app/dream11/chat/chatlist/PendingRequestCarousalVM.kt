package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import app.RequestCenterConfig
import com.app.dream11.social.pendingrequest.RequestComponentType
import common.ErrorMessage
import common.PendingRequestCallback
import o.IRefreshListener
import shared.ErrorFeatureResponse

/**
 * The chat list's carousel of waiting message requests: its component (PendingRequestCarousalComponent) refetches
 * them each time refreshPendingCarousalRequestData is set to true, and shows its progress and errors through the callback.
 */
class PendingRequestCarousalVM(val callback: PendingRequestCallback) : BaseObservable() {
    val chatListFilled = ObservableField(false)
    val refreshPendingCarousalRequestData = ObservableField(false)

    /** The component's data: the chat list's carousel, which accepts, with its progress and errors going to the callback. */
    val pendingRequestCarousalData = RequestCenterConfig("ChatList", RequestComponentType.REQUEST_CAROUSAL, true,
        object : RequestCenterConfig.View {
            override fun showHideProgressBar(show: Boolean) = callback.showHideProgressBar(show)

            override fun showErrorMessage(error: ErrorFeatureResponse) = callback.showErrorMessage(error.data as ErrorMessage)
        })

    /** The chat list hears no refresh start (the flag stays set, so that a row bound again refetches). */
    val requestCountRefreshListener: IRefreshListener? = null

    fun refreshPendingRequest() {
        if (refreshPendingCarousalRequestData.get() == true) refreshPendingCarousalRequestData.notifyChange()
        else refreshPendingCarousalRequestData.set(true)
    }
}
