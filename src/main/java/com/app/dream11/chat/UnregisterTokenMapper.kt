/*
 * Ignores the chat user and returns the token stream given at construction, so a user stream can
 * switch to the token.
 */
package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatUser
import io.reactivex.Observable as ObservableStream
import io.reactivex.ObservableSource as StreamSource

internal class UnregisterTokenMapper(private val tokenObservable: ObservableStream<String>) :
    (IChatUser) -> StreamSource<out String> {

    override fun invoke(it: IChatUser) = tokenObservable
}
