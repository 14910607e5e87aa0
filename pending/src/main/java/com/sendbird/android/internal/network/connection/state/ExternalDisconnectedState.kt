/*
 * Keeps the connection manager in a disconnected state that leaves only through an explicit call.
 * Foreground and network hooks are not overridden here. On creation it asks the context to tear
 * the socket down. From here, connect moves to ConnectingState, disconnect moves to LogoutState
 * before running the handler, and reconnect moves to ReconnectingState.
 */
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.network.connection.ConnectionManagerContext
import com.sendbird.android.internal.network.connection.LogoutReason

internal object ExternalDisconnectedState : SocketConnectionState {
    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        context.tryDisconnect()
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
        // The handler runs after the state change, so by then the context already holds
        // LogoutState.
        context.runHandler { handler?.onDisconnected() }
    }

    override fun disconnectWebSocket(
        context: ConnectionManagerContext,
        handler: DisconnectHandler?,
    ) {
        Logger.v("[${stateName}] disconnectWebSocket(handler: $handler)")
        // The socket is already down here, so the handler is run with no state change.
        context.runHandler { handler?.onDisconnected() }
    }

    override fun reconnect(context: ConnectionManagerContext, shouldReconnect: Boolean) {
        super.reconnect(context, shouldReconnect)
        // With shouldReconnect false, the state stays as it is after the shared handling.
        if (shouldReconnect) {
            context.changeState(ReconnectingState(false))
        }
    }
}
