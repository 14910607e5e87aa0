/*
 * Holds four factories, for the web socket client, request queue, API client and database, and
 * uses them to assemble a SendbirdChatMain. The no-argument constructor goes through the bitmask
 * constructor, which swaps in the default factories from SendbirdChatMainProviderKt before
 * reaching the checking constructor. provideSendbirdChatMain builds the shared pieces in a fixed
 * order (broadcaster, network receiver, context, event dispatcher, socket client, command factory,
 * current-user manager) and passes them, with the held factories, into the new main object.
 */
package com.sendbird.android.internal.di;

import android.net.ConnectivityManager;

import com.sendbird.android.internal.ApplicationStateHandler;
import com.sendbird.android.internal.Broadcaster;
import com.sendbird.android.internal.NetworkReceiver;
import com.sendbird.android.internal.eventdispatcher.EventDispatcher;
import com.sendbird.android.internal.main.SendbirdChatMain;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.network.commands.CommandFactoryImpl;
import com.sendbird.android.internal.network.ws.WebSocketClient;
import com.sendbird.android.internal.user.CurrentUserManager;
import com.sendbird.android.internal.utils.LineTimeLogger;
import com.sendbird.android.params.InitParams;

import runtime.Checks;
import runtime.DefaultArgsMarker;

public final class SendbirdChatMainProvider {
    private final ApiClientProvider apiClientProvider;
    private final DBProvider dbProvider;
    private final RequestQueueProvider requestQueueProvider;
    private final WebSocketClientProvider webSocketClientProvider;

    public SendbirdChatMainProvider() {
        // Mask 15 is binary 1111 and sets all four bits, so every slot takes its default and the
        // null arguments are never read.
        this(null, null, null, null, 15, null);
    }

    /**
     * Null is rejected for every factory. Callers who want defaults go through the mask
     * constructor instead.
     */
    public SendbirdChatMainProvider(WebSocketClientProvider webSocketClientProvider, RequestQueueProvider requestQueueProvider, ApiClientProvider apiClientProvider, DBProvider dbProvider) {
        Checks.checkNotNullParameter(webSocketClientProvider, "webSocketClientProvider");
        Checks.checkNotNullParameter(requestQueueProvider, "requestQueueProvider");
        Checks.checkNotNullParameter(apiClientProvider, "apiClientProvider");
        Checks.checkNotNullParameter(dbProvider, "dbProvider");
        this.webSocketClientProvider = webSocketClientProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.apiClientProvider = apiClientProvider;
        this.dbProvider = dbProvider;
    }

    /**
     * Two providers are equal only when all four factories are equal in pairs.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SendbirdChatMainProvider) {
            SendbirdChatMainProvider sendbirdChatMainProvider = (SendbirdChatMainProvider) obj;
            return Checks.areEqual(this.webSocketClientProvider, sendbirdChatMainProvider.webSocketClientProvider) && Checks.areEqual(this.requestQueueProvider, sendbirdChatMainProvider.requestQueueProvider) && Checks.areEqual(this.apiClientProvider, sendbirdChatMainProvider.apiClientProvider) && Checks.areEqual(this.dbProvider, sendbirdChatMainProvider.dbProvider);
        }
        return false;
    }

    public final ApiClientProvider getApiClientProvider$sendbird_release() {
        return this.apiClientProvider;
    }

    public final DBProvider getDbProvider$sendbird_release() {
        return this.dbProvider;
    }

    public final RequestQueueProvider getRequestQueueProvider$sendbird_release() {
        return this.requestQueueProvider;
    }

    public final WebSocketClientProvider getWebSocketClientProvider$sendbird_release() {
        return this.webSocketClientProvider;
    }

    /**
     * Combines three factory hashes with multiplier 31 and leaves dbProvider out. Providers that
     * are equal still get equal hashes, because equals compares a superset of these fields.
     */
    public int hashCode() {
        return (((this.webSocketClientProvider.hashCode() * 31) + this.requestQueueProvider.hashCode()) * 31) + this.apiClientProvider.hashCode();
    }

    public final SendbirdChatMain provideSendbirdChatMain$sendbird_release(InitParams initParams, ApplicationStateHandler applicationStateHandler) {
        Checks.checkNotNullParameter(initParams, "initParams");
        Checks.checkNotNullParameter(applicationStateHandler, "applicationStateHandler");
        // Each add call records a labelled checkpoint; the letters a to h mark the construction
        // steps in order.
        LineTimeLogger.INSTANCE.add$sendbird_release("a");
        Broadcaster broadcaster = new Broadcaster(true);
        LineTimeLogger.INSTANCE.add$sendbird_release("b");
        // The connectivity system service is cast to ConnectivityManager. The expression check
        // that follows throws if the context hands back null.
        Object systemService = initParams.getContext().getSystemService("connectivity");
        Checks.checkNotNullExpressionValue(systemService, "initParams.context.getSy…ext.CONNECTIVITY_SERVICE)");
        NetworkReceiver networkReceiver = new NetworkReceiver((ConnectivityManager) systemService, null, 2, null);
        // The context captures whether the application is active only once, at build time.
        SendbirdContext sendbirdContext = new SendbirdContext(initParams, networkReceiver, broadcaster, applicationStateHandler.isActive$sendbird_release());
        LineTimeLogger.INSTANCE.add$sendbird_release("c");
        // This single dispatcher instance goes to the command factory, the current-user manager
        // and the main object.
        EventDispatcher eventDispatcher = new EventDispatcher();
        LineTimeLogger.INSTANCE.add$sendbird_release("d");
        // The socket factory needs the context, so the context must be built before this call.
        WebSocketClient provide = this.webSocketClientProvider.provide(sendbirdContext);
        LineTimeLogger.INSTANCE.add$sendbird_release("e");
        CommandFactoryImpl commandFactoryImpl = new CommandFactoryImpl(sendbirdContext, eventDispatcher);
        LineTimeLogger.INSTANCE.add$sendbird_release("f");
        CurrentUserManager currentUserManager = new CurrentUserManager(initParams.getContext(), sendbirdContext, eventDispatcher, null, 8, null);
        LineTimeLogger.INSTANCE.add$sendbird_release("g");
        // The request queue, API client and DB are passed on as factories rather than built here.
        // The trailing mask 4096 leaves the thirteenth constructor argument to its default.
        SendbirdChatMain sendbirdChatMain = new SendbirdChatMain(initParams.getAppId(), applicationStateHandler, networkReceiver, broadcaster, sendbirdContext, eventDispatcher, provide, currentUserManager, commandFactoryImpl, this.requestQueueProvider, this.apiClientProvider, this.dbProvider, null, 4096, null);
        LineTimeLogger.INSTANCE.add$sendbird_release("h");
        return sendbirdChatMain;
    }

    /**
     * Each set bit replaces its argument with a default: bit 1 the socket factory, 2 the request
     * queue, 4 the API client and 8 the DB. For example, mask 5 (1 + 4) defaults the socket and
     * API client factories and keeps the request queue and DB arguments given.
     */
    public SendbirdChatMainProvider(WebSocketClientProvider webSocketClientProvider, RequestQueueProvider requestQueueProvider, ApiClientProvider apiClientProvider, DBProvider dBProvider, int mask, DefaultArgsMarker marker) {
        this((mask & 1) != 0 ? SendbirdChatMainProviderKt.defaultWebSocketClientProvider : webSocketClientProvider, (mask & 2) != 0 ? SendbirdChatMainProviderKt.defaultRequestQueueProvider : requestQueueProvider, (mask & 4) != 0 ? SendbirdChatMainProviderKt.defaultApiClientProvider : apiClientProvider, (mask & 8) != 0 ? SendbirdChatMainProviderKt.defaultDbProvider : dBProvider);
    }
}
