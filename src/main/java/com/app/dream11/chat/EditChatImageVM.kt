package com.app.dream11.chat

import androidx.databinding.BaseObservable

/** What the image edit screen's buttons ask of its presenter. */
interface ImageEditHandler {
    fun onSendClick()
    fun onCancelClick()
    fun onRotateClick()
}

/**
 * The image edit screen (its binding, ChatImageEditBindingImpl, reads these): the image, the typed message, the title
 * (shown when set), and whether send is open: not after a send started, nor while the chat's connection is in error.
 */
class EditChatImageVM(val handler: ImageEditHandler) : BaseObservable() {
    var imagePath: String = ""
        set(value) { field = value; notifyChange() }
    var typedMessage: String = ""
    var title: String = ""
        set(value) { field = value; notifyChange() }
    var connectionStatus: ConnectionEvent? = null
        set(value) { field = value; notifyChange() }
    var fileSendingStarted: Boolean = false
        set(value) { field = value; notifyChange() }

    val showTitle: Boolean get() = title.isNotEmpty()

    val isFileSendingEnabled: Boolean get() = !fileSendingStarted && connectionStatus != ConnectionEvent.CONNECTION_ERROR
}
