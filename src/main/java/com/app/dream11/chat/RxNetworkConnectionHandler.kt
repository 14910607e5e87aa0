/*
 * Emits to `subject` only when a reconnect ends, with success as RECONNECTION_SUCCESS and failure
 * as CONNECTION_ERROR; connect, disconnect and reconnect-start callbacks emit nothing.
 */
package com.app.dream11.chat

import com.sendbird.android.handler.ConnectionHandler
import io.reactivex.subjects.PublishSubject

/** Turns the chat service's connection callbacks into connection events for the chat screens. */
class RxNetworkConnectionHandler : ConnectionHandler {
    /**
     * A PublishSubject replays nothing, so a screen sees only events emitted after it subscribes.
     */
    val subject: PublishSubject<ConnectionEvent?> = PublishSubject.create()

    fun emitEvent(event: ConnectionEvent) = subject.onNext(event)

    override fun onConnected(userId: String) {}

    override fun onDisconnected(userId: String) {}

    override fun onReconnectStarted() {}

    override fun onReconnectSucceeded() = emitEvent(ConnectionEvent.RECONNECTION_SUCCESS)

    override fun onReconnectFailed() = emitEvent(ConnectionEvent.CONNECTION_ERROR)
}
