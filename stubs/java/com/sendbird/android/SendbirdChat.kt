// Stand-in for the unserved Sendbird Chat SDK: the entry point (init, connect, disconnect, handlers, collections,
// push-token registration) over the in-memory server in internal/StubServer.
package com.sendbird.android

import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.handler.PushTokenWithStatusHandler
import com.sendbird.android.internal.StubServer
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.InitParams
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.User

enum class ConnectionState { CONNECTING, OPEN, CLOSED }

object SendbirdChat {
    const val ERR_NOT_INITIALIZED = 800100

    @Volatile private var initParams: InitParams? = null
    @Volatile private var currentUser: User? = null
    @Volatile private var state = ConnectionState.CLOSED
    @Volatile private var pushToken: String? = null
    internal val channelHandlers = LinkedHashMap<String, BaseChannelHandler>()
    internal val connectionHandlers = LinkedHashMap<String, ConnectionHandler>()

    @JvmStatic
    fun init(params: InitParams, handler: InitResultHandler?) {
        if (params.appId.isBlank()) {
            StubServer.post { handler?.onInitFailed(SendbirdException("Invalid application id", SendbirdException.ERR_INVALID_PARAMETER)) }
            return
        }
        initParams = params
        StubServer.post { handler?.onInitSucceed() }
    }

    @JvmStatic
    fun isInitialized(): Boolean = initParams != null

    @JvmStatic
    fun getCurrentUser(): User? = currentUser

    @JvmStatic
    fun getConnectionState(): ConnectionState = state

    @JvmStatic
    fun getPendingPushToken(): String? = pushToken

    @JvmStatic
    fun connect(userId: String, accessToken: String?, handler: ConnectHandler?) {
        if (!isInitialized()) {
            StubServer.post { handler?.onConnected(null, SendbirdException("SendbirdChat is not initialized", ERR_NOT_INITIALIZED)) }
            return
        }
        // Sendbird checks the access token on its own servers over a live connection. Here the
        // only checks are a non-blank user ID and StubServer.checkToken, and no socket is opened.
        if (userId.isBlank() || !StubServer.checkToken(userId, accessToken)) {
            StubServer.post { handler?.onConnected(null, SendbirdException("Invalid access token", SendbirdException.ERR_INVALID_ACCESS_TOKEN)) }
            return
        }
        state = ConnectionState.CONNECTING
        val user = StubServer.user(userId)
        StubServer.post {
            currentUser = user
            state = ConnectionState.OPEN
            handler?.onConnected(user, null)
            connectionHandlers.values.toList().forEach { it.onConnected(userId) }
        }
    }

    @JvmStatic
    fun disconnect(handler: DisconnectHandler?) {
        val userId = currentUser?.userId
        currentUser = null
        state = ConnectionState.CLOSED
        StubServer.post {
            handler?.onDisconnected()
            userId?.let { id -> connectionHandlers.values.toList().forEach { it.onDisconnected(id) } }
        }
    }

    @JvmStatic
    fun disconnectWebSocket(handler: DisconnectHandler?) {
        val userId = currentUser?.userId
        state = ConnectionState.CLOSED
        StubServer.post {
            handler?.onDisconnected()
            userId?.let { id -> connectionHandlers.values.toList().forEach { it.onDisconnected(id) } }
        }
    }

    @JvmStatic
    fun addChannelHandler(identifier: String, handler: BaseChannelHandler) { channelHandlers[identifier] = handler }

    @JvmStatic
    fun removeChannelHandler(identifier: String): BaseChannelHandler? = channelHandlers.remove(identifier)

    @JvmStatic
    fun addConnectionHandler(identifier: String, handler: ConnectionHandler) { connectionHandlers[identifier] = handler }

    @JvmStatic
    fun removeConnectionHandler(identifier: String): ConnectionHandler? = connectionHandlers.remove(identifier)

    @JvmStatic
    fun createGroupChannelCollection(params: GroupChannelCollectionCreateParams): GroupChannelCollection =
        GroupChannelCollection(params)

    @JvmStatic
    fun createMessageCollection(params: MessageCollectionCreateParams): MessageCollection = MessageCollection(params)

    /** Without a connection the token waits (PENDING) and is sent on the next registration once connected. */
    @JvmStatic
    fun registerPushToken(token: String, unique: Boolean, handler: PushTokenWithStatusHandler?) {
        if (token.isBlank()) {
            StubServer.post { handler?.onRegistered(PushTokenRegistrationStatus.ERROR, SendbirdException("Empty push token", SendbirdException.ERR_INVALID_PARAMETER)) }
            return
        }
        val user = currentUser
        if (user == null || state != ConnectionState.OPEN) {
            pushToken = token
            StubServer.post { handler?.onRegistered(PushTokenRegistrationStatus.PENDING, null) }
            return
        }
        StubServer.registerToken(user.userId, token, unique)
        StubServer.post { handler?.onRegistered(PushTokenRegistrationStatus.SUCCESS, null) }
    }

    @JvmStatic
    fun unregisterPushTokenAll(handler: CompletionHandler?) {
        val user = currentUser
        if (user == null) {
            StubServer.post { handler?.onResult(SendbirdException("Connection required", SendbirdException.ERR_CONNECTION_REQUIRED)) }
            return
        }
        StubServer.pushTokens.remove(user.userId)
        StubServer.post { handler?.onResult(null) }
    }
}
