/*
 * Backs a chat input bar: it keeps the typed text, works out whether the send, file and GIF
 * controls are enabled, and forwards user actions to an optional handler. Setting typedText feeds
 * a private stream that the combined flags read, and it reports the trimmed text to the handler.
 * Sending passes the trimmed text with any URL preview and then clears the text, which re-runs
 * those flags.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.Bindable
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.ui.databinding.RxObservableField
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import o.EditTextKeyListener

class ChatWindowInputBarVM(
    private val shouldShowGifOption: Boolean,
    isConnectionEstablished: Observable<Boolean>,
    var chatInputBarHandler: IChatInputBarHandler? = null,
    val editTextKeyListener: EditTextKeyListener? = null
) : BaseObservable() {

    private val typingTextField: RxObservableField<String> = RxObservableField("")

    val currentUrlPreview: ObservableField<UrlPreviewVM> = ObservableField()
    val currentReplyToMessage: RxObservableField<ReplyToMessageVM?> = RxObservableField()

    val isFileSendingEnabled: RxObservableField<Boolean>

    val isMessageSendingEnabled: RxObservableField<Boolean>
    val isGifEnabled: RxObservableField<Boolean>
    val challengeCTATextVisibility : ObservableBoolean = ObservableBoolean(true)
    val isInputReplyPreviewVisible: RxObservableField<Boolean> = RxObservableField(false)

    @get:Bindable
    var typedText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(85)
            typingTextField.set(typedText)
            chatInputBarHandler?.onUserMessageTyping(typedText.trim())
        }

    init {
        isFileSendingEnabled = RxObservableField(isConnectionEstablished.map({ it }))
        // Sending needs a live connection and at least one non-whitespace character, so text of
        // three spaces keeps it off.
        isMessageSendingEnabled = RxObservableField(Observable.combineLatest(isConnectionEstablished, typingTextField.asObservable(), BiFunction{
            connectionEstablished, text ->
            !text.isBlank() && connectionEstablished
        }))
        // GIF checks for empty rather than blank text, so a single space turns it off. It is also
        // off while a reply preview shows or when the GIF option was not requested.
        isGifEnabled = RxObservableField(Observable.combineLatest(typingTextField.asObservable(),isInputReplyPreviewVisible.asObservable(),isConnectionEstablished, Function3 {
            textNotFilled, replyPreviewVisible, connectionEstablished ->
            textNotFilled.isEmpty() && !replyPreviewVisible && connectionEstablished && shouldShowGifOption
        }))
    }

    val onSendButtonClicked = {
        chatInputBarHandler?.onSendTextMessageRequested(typedText.trim(),currentUrlPreview.get()?.urlPreview)
        typedText = ""
    }

    fun resetReplyMessage() {
        currentReplyToMessage.set(null)
        isInputReplyPreviewVisible.set(false)
    }

    val onAddImageClicked = {
        chatInputBarHandler?.onAddImageClick()
    }

    val onAddGifClicked = {
        chatInputBarHandler?.onAddGIFClick()
    }

    val onCreateContestClicked = {
        chatInputBarHandler?.onCreateContestClick()
    }

    fun onMessageTextFocusChanged(hasFocus: Boolean){
        // The challenge prompt appears only when the field has lost focus with nothing typed.
        challengeCTATextVisibility.set(!hasFocus && typedText.isEmpty())
    }
}
