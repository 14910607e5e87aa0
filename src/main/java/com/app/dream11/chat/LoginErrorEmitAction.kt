/*
 * Fails the login stream with an error model that the feature builds from a fresh Throwable with
 * no message.
 */
package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatUser
import io.reactivex.ObservableEmitter as StreamEmitter

internal class LoginErrorEmitAction(
    private val emitter: StreamEmitter<IChatUser>,
    private val feature: SendbirdChatFeature
) : () -> Unit {
    override fun invoke() {
        emitter.onError(feature.mapToErrorModel(Throwable()) as Throwable)
    }
}
