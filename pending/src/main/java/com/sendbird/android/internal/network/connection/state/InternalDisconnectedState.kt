/*
 * Represents a disconnected socket that the manager may bring back by itself. An optional
 * ReconnectBypass sends it straight on to ReconnectingState once dispatched. Reconnect, entering
 * the foreground and a restored network (when network-aware reconnection is on) also lead to
 * ReconnectingState. Calling disconnectWebSocket moves it to ExternalDisconnectedState, which does
 * not override those foreground and network hooks. Creation tears the socket down through the
 * context, and the optional cause is kept and shown in toString.
 */
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.connection.ConnectionManagerContext
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.internal.network.connection.state.data.ReconnectBypass

internal class InternalDisconnectedState(
    private val reconnectBypass: ReconnectBypass? = null,
    val cause: SendbirdException? = null,
) : SocketConnectionState {
    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        context.tryDisconnect()
    }

    /**
     * This runs after onCreate has disconnected, so a bypass makes this state a pass-through step
     * into ReconnectingState carrying the bypass's two flags. Without a bypass the state stays
     * put.
     */
    override fun onStateDispatched(context: ConnectionManagerContext) {
        super.onStateDispatched(context)
        reconnectBypass?.let {
            context.changeState(
                ReconnectingState(
                    it.lazyCallNotAllowed,
                    it.shouldCallReconnectEvent,
                )
            )
        }
    }

    override fun connect(context: ConnectionManagerContext, handler: ConnectHandler?) {
        super.connect(context, handler)
        context.changeState(ConnectingState(handler, true))
    }

    override fun disconnect(
        context: ConnectionManagerContext,
        logoutReason: LogoutReason,
        handler: DisconnectHandler?,
    ) {
        Logger.v("[${stateName}] disconnect(reason: $logoutReason, handler: $handler)")
        context.changeState(LogoutState(logoutReason))
        context.runHandler { handler?.onDisconnected() }
    }

    override fun disconnectWebSocket(
        context: ConnectionManagerContext,
        handler: DisconnectHandler?,
    ) {
        Logger.v("[${stateName}] disconnectWebSocket(handler: $handler)")
        // ExternalDisconnectedState does not override the foreground or network hooks that
        // reconnect from here.
        context.changeState(ExternalDisconnectedState)
        context.runHandler { handler?.onDisconnected() }
    }

    override fun reconnect(context: ConnectionManagerContext, shouldReconnect: Boolean) {
        super.reconnect(context, shouldReconnect)
        // Unlike ExternalDisconnectedState, shouldReconnect is not checked, so reconnection starts
        // in every case.
        context.changeState(ReconnectingState(false))
    }

    override fun onEnterForeground(context: ConnectionManagerContext) {
        super.onEnterForeground(context)
        context.changeState(ReconnectingState(false))
    }

    override fun onNetworkConnected(context: ConnectionManagerContext, isConnected: Boolean) {
        super.onNetworkConnected(context, isConnected)
        // If isConnected is false, or network-aware reconnection is off, the state is left
        // unchanged.
        if (isConnected && context.isNetworkAwarenessReconnection()) {
            context.changeState(ReconnectingState(true))
        }
    }

    override fun toString(): String {
        return "InternalDisconnectedState(reconnectBypass=$reconnectBypass, cause=$cause)"
    }
}
