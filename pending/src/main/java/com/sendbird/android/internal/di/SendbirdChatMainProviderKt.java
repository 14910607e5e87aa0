/*
 * Supplies the default factories that the provider falls back to, each a method reference to a
 * private builder in this class. The socket, request queue and API client builders check their
 * arguments and construct the standard implementations. The database builder chooses between an
 * encrypted store and a plain one based on the init parameters.
 */
package com.sendbird.android.internal.di;

import com.sendbird.android.caching.SqlcipherConfig;
import com.sendbird.android.internal.caching.DB;
import com.sendbird.android.internal.caching.PlainDB;
import com.sendbird.android.internal.caching.SqlcipherDB;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.main.SessionInterface;
import com.sendbird.android.internal.network.RequestQueue;
import com.sendbird.android.internal.network.RequestQueueImpl;
import com.sendbird.android.internal.network.client.ApiClient;
import com.sendbird.android.internal.network.client.ApiClientImpl;
import com.sendbird.android.internal.network.client.CommandRouter;
import com.sendbird.android.internal.network.ws.WebSocketClient;
import com.sendbird.android.internal.network.ws.WebSocketClientImpl;
import com.sendbird.android.internal.stats.StatCollector;
import com.sendbird.android.internal.utils.LineTimeLogger;
import com.sendbird.android.params.InitParams;

import runtime.Checks;

public final class SendbirdChatMainProviderKt {
    /**
     * These static finals are set when the class initializes, so the provider's mask constructor
     * reads ready factories.
     */
    static final WebSocketClientProvider defaultWebSocketClientProvider = SendbirdChatMainProviderKt::provideDefaultWebSocketClient;
    static final RequestQueueProvider defaultRequestQueueProvider = SendbirdChatMainProviderKt::provideDefaultRequestQueue;
    static final ApiClientProvider defaultApiClientProvider = SendbirdChatMainProviderKt::provideDefaultApiClient;
    static final DBProvider defaultDbProvider = SendbirdChatMainProviderKt::provideDefaultDb;

    private static final ApiClient provideDefaultApiClient(SendbirdContext sendbirdContext, String baseUrl, StatCollector statsCollector) {
        Checks.checkNotNullParameter(sendbirdContext, "context");
        Checks.checkNotNullParameter(baseUrl, "baseUrl");
        Checks.checkNotNullParameter(statsCollector, "statsCollector");
        return new ApiClientImpl(sendbirdContext, baseUrl, statsCollector);
    }

    /**
     * An SQLCipher config in the local cache settings selects the encrypted store; without one, a
     * plain store is returned.
     */
    private static final DB provideDefaultDb(InitParams initParams) {
        Checks.checkNotNullParameter(initParams, "initParams");
        SqlcipherConfig sqlCipherConfig = initParams.getLocalCacheConfig().getSqlCipherConfig();
        if (sqlCipherConfig != null) {
            Logger.dt(PredefinedTag.DB, "SqlcipherConfig exists. try initialize db with sqlcipher");
            // The native library is loaded before SqlcipherDB is constructed. If it cannot be
            // found, loadLibrary throws UnsatisfiedLinkError and the plain store is not tried.
            System.loadLibrary("sqlcipher");
            LineTimeLogger.INSTANCE.add$sendbird_release("scm2");
            // The password and license code are taken directly from the config.
            return new SqlcipherDB(sqlCipherConfig.getPassword(), sqlCipherConfig.getLicenseCode());
        }
        Logger.dt(PredefinedTag.DB, "No SqlcipherConfig. try initialize plain db");
        return new PlainDB();
    }

    private static final RequestQueue provideDefaultRequestQueue(SendbirdContext sendbirdContext, CommandRouter commandRouter, SessionInterface sessionInterface) {
        Checks.checkNotNullParameter(sendbirdContext, "context");
        Checks.checkNotNullParameter(commandRouter, "commandRouter");
        Checks.checkNotNullParameter(sessionInterface, "sessionInterface");
        // Mask 24 (bits 8 and 16) leaves the fourth and fifth constructor arguments to their
        // defaults.
        return new RequestQueueImpl(sendbirdContext, commandRouter, sessionInterface, null, null, 24, null);
    }

    private static final WebSocketClient provideDefaultWebSocketClient(SendbirdContext sendbirdContext) {
        Checks.checkNotNullParameter(sendbirdContext, "context");
        // Mask 2 leaves the second constructor argument to its default.
        return new WebSocketClientImpl(sendbirdContext, null, 2, null);
    }
}
