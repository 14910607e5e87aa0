/*
 * Tracks the current Session and its SessionRefresher by reacting to connection commands. An
 * AuthenticatingCommand clears any existing state, loads the cached key for that user and starts a
 * refresher with the auth token. An AuthenticatedCommand then offers the server's key to the
 * session, and a logout clears the session, the refresher and every saved key. The refresher calls
 * back through SessionRefresherHandler to install refreshed keys, ask the app's SessionHandler for
 * new tokens and report refresh outcomes to both the internal and the app handlers.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.handler.SessionHandler
import com.sendbird.android.handler.SessionTokenRequester
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.handler.InternalSessionHandler
import com.sendbird.android.internal.handler.SessionRefresherHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.internal.AuthApiFailedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.internal.network.commands.internal.ExternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.InternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.network.commands.internal.ReconnectingCommand
import com.sendbird.android.internal.network.commands.ws.SessionExpiredCommand
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.internal.utils.LineTimeLogger
import com.sendbird.android.internal.utils.runOnThreadOption
import java.util.concurrent.Future

internal class SessionManagerImpl(private val context: SendbirdContext) : SessionManager, EventListener, SessionRefresherHandler {

    /**
     * Stays null until an AuthenticatingCommand arrives and becomes null again after a logout.
     */
    override var session: Session? = null

    private val sessionKeyPrefs: SessionKeyPrefs
    var internalSessionHandler: InternalSessionHandler? = null
    private var sessionRefresher: SessionRefresher? = null

    private var sessionHandler: SessionHandler? = null

    init {
        LineTimeLogger.add("ssm1")
        sessionKeyPrefs = SessionKeyPrefs(context.applicationContext)
        LineTimeLogger.add("ssm2")
    }

    /**
     * Reads the prefs directly, so this can be true before any session exists.
     */
    override val hasSavedSessionKey: Boolean
        get() = sessionKeyPrefs.savedKey() != null

    /**
     * False while there is no session, because the null comparison only passes on an explicit
     * true.
     */
    override val useWebSocket: Boolean
        get() = session?.services?.contains(Service.Chat) == true

    override fun getSessionKey(): String? = session?.sessionKey

    /**
     * Returns null when no refresher exists, that is, before authentication or after a logout.
     */
    override fun refreshSession(reason: Int): Future<SessionRefreshResult>? {
        Logger.dev("refreshSession: $reason, session null: ${session == null}.")
        return sessionRefresher?.submitRefreshTask(reason, System.currentTimeMillis())
    }

    private fun logoutSession(reason: LogoutReason) {
        Logger.d(">> SessionManagerImpl::logoutSession($reason)")
        // The refresher is interrupted for every logout reason except SESSION_TOKEN_REVOKED. The
        // in-memory session is dropped before the stored keys are wiped.
        clearSession(reason != LogoutReason.SESSION_TOKEN_REVOKED)
        sessionKeyPrefs.clearAll()
    }

    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        Logger.dev("onEvent(command: $command)")
        when (command) {
            is AuthenticatedCommand -> {
                Logger.dev("AuthenticationCommand ${command::class.java}")
                Logger.d("_____ connected session=${session != null}")
                val sessionKey = command.sessionKey ?: return
                val newSessionKeyInfo = SessionKeyInfo(sessionKey, command.services)
                // The weight rule in Session may reject this key, and nothing happens when no
                // session exists yet.
                session?.setSessionKey(newSessionKeyInfo)
            }
            is AuthenticatingCommand -> createNewSession(command)
            is LogoutCommand -> logoutSession(command.reason)
            is AuthApiFailedCommand, is ReconnectingCommand, ExternalDisconnectedCommand, is InternalDisconnectedCommand -> {
                // These commands leave the session untouched.
            }
            is SessionExpiredCommand -> {
                // The returned future is not kept, so the result only arrives through
                // onRefreshSessionTaskFinished.
                refreshSession(command.reason)
            }
        }
        completionHandler()
    }

    private fun clearSession(interruptRefresher: Boolean) = synchronized(this) {
        Logger.d("clearSession(interruptRefresher=$interruptRefresher)")
        session = null
        // The old refresher is destroyed before its reference is dropped, so it does not keep
        // running unseen.
        sessionRefresher?.destroy(interruptRefresher)
        sessionRefresher = null
    }

    private fun createNewSession(pendingCommand: AuthenticatingCommand) = synchronized(this) {
        Logger.d("createNewSession: ${pendingCommand.userId}")
        // Clearing first stops the previous user's refresher before this user's session and
        // refresher are put in place.
        clearSession(true)
        this.session = Session.loadFromCache(pendingCommand.userId, sessionKeyPrefs)
        // The third argument records whether an app handler is set at this moment. Calling
        // setSessionHandler later does not change it for this refresher.
        this.sessionRefresher = SessionRefresherImpl(context, pendingCommand.authToken, sessionHandler != null, this)
    }

    override fun getServiceList(): List<Service> {
        return session?.services ?: emptyList()
    }

    override fun onNewSession(sessionKeyInfo: SessionKeyInfo): Boolean {
        // Returns false when there is no session, so the refresher can tell that the key was not
        // installed.
        return session?.setSessionKey(sessionKeyInfo) ?: false
    }

    override fun fetchNewToken(sessionTokenRequester: SessionTokenRequester) {
        Logger.d("fetchNewToken")
        sessionHandler.runOnThreadOption {
            it.onSessionTokenRequired(sessionTokenRequester)
        }
    }

    override fun onRefreshSessionTaskFinished(refreshResult: SessionRefreshResult) {
        Logger.d("onUpdateSessionTaskFinished: $refreshResult")
        when (refreshResult) {
            is SessionRefreshed -> {
                // Handlers are notified only on the first refresh, not on later ones.
                if (refreshResult.firstRefresh) {
                    internalSessionHandler?.onSessionRefreshed()
                    sessionHandler.runOnThreadOption { it.onSessionRefreshed() }
                }
            }
            is SessionRefreshError -> {
                internalSessionHandler?.onSessionError(refreshResult.error)
                sessionHandler.runOnThreadOption { it.onSessionError(refreshResult.error) }
            }
            is SessionRevoked -> {
                // The app's onSessionClosed runs inside the callback given to the internal
                // handler. When internalSessionHandler is null, the app handler is not called
                // either.
                internalSessionHandler?.onSessionClosed {
                    sessionHandler.runOnThreadOption { it.onSessionClosed() }
                }
            }
        }
    }

    override fun setSessionHandler(sessionHandler: SessionHandler?) {
        this.sessionHandler = sessionHandler
    }
}
