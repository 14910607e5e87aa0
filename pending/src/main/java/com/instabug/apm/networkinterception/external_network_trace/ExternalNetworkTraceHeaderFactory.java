/*
 * Builds the trace header that goes on outgoing requests when external network tracing is enabled.
 * createTrace asks getCurrentToken for the app token paired with its generated string, which is
 * cached in cachedToken and rebuilt only when shouldRefreshToken asks for it. It then joins that
 * string, a millisecond timestamp and a random unsigned 32-bit number into the header value. It
 * returns no header when no token is available, when the generator yields null, or when the
 * configuration turns tracing off.
 */
package com.instabug.apm.networkinterception.external_network_trace;

import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.di.LazyProvider;
import com.instabug.library.factory.ParameterizedFactory;
import com.instabug.library.tokenmapping.TokenMappingConfigurations;

import kotlin.random.Random;

import o.dispatchHoverEvent;
import o.getCursorToStringConverter;
import o.getEdgesTouched;
import o.getVisibleVirtualViews;
import o.majorAxisDistanceToFarEdge;

public final class ExternalNetworkTraceHeaderFactory implements ParameterizedFactory {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the last token pair that was built and keeps it across calls, so the generator runs
     * again only when a refresh is needed.
     */
    private HashedToken cachedToken;
    private final ApmConfigurationProvider configurationProvider;
    private final getCursorToStringConverter md5Generator;
    private final LazyProvider timestampProvider;
    private final TokenMappingConfigurations tokenMappingConfigs;

    public ExternalNetworkTraceHeaderFactory(TokenMappingConfigurations tokenMappingConfigurations, ApmConfigurationProvider configurationProvider, LazyProvider lazyProvider, getCursorToStringConverter md5Generator) {
        getVisibleVirtualViews.InstrumentAction(tokenMappingConfigurations, "tokenMappingConfigs");
        getVisibleVirtualViews.InstrumentAction(configurationProvider, "configurationProvider");
        getVisibleVirtualViews.InstrumentAction(lazyProvider, "timestampProviderMillis");
        getVisibleVirtualViews.InstrumentAction(md5Generator, "md5Generator");
        this.tokenMappingConfigs = tokenMappingConfigurations;
        this.configurationProvider = configurationProvider;
        this.timestampProvider = lazyProvider;
        this.md5Generator = md5Generator;
    }

    private final long randomUnsignedInt() {
        // Masking with 4294967295 keeps only the low 32 bits of the drawn value, so the result
        // always lies between 0 and 4294967295; for example, a draw of -1 becomes 4294967295.
        return majorAxisDistanceToFarEdge.Instrument(Random.Default, new getEdgesTouched(1, -1, (byte) 0)) & 4294967295L;
    }

    private final HashedToken createToken(String currentToken) {
        String hashedToken;
        HashedToken result = null;
        // Yields null when there is no current token or when the generator returns null, so
        // callers must handle a missing pair.
        if (currentToken != null && (hashedToken = (String) this.md5Generator.invoke(currentToken)) != null) {
            result = new HashedToken(currentToken, hashedToken);
        }
        return result;
    }

    private final boolean shouldRefreshToken(HashedToken cachedToken, String currentToken) {
        // A null current token does not refresh an existing pair, so the old pair stays in use;
        // when nothing is cached this always returns true, even for a null token.
        return cachedToken == null || (!getVisibleVirtualViews.$values((Object) currentToken, (Object) cachedToken.getCurrentToken()) && currentToken != null);
    }

    private final HashedToken getCurrentToken() {
        String availableAppToken = this.tokenMappingConfigs.getAvailableAppToken();
        if (shouldRefreshToken(this.cachedToken, availableAppToken)) {
            this.cachedToken = createToken(availableAppToken);
        }
        return this.cachedToken;
    }

    public ExternalNetworkTraceHeader createTrace(Long timestampMs) {
        // The token is resolved before the enabled check, so the cache can be refreshed even while
        // tracing is off.
        HashedToken currentToken = getCurrentToken();
        HashedToken enabledToken = currentToken;
        if (enabledToken != null) {
            if (!this.configurationProvider.isExternalNetworkTraceEnabled()) {
                enabledToken = null;
            }
            if (enabledToken != null) {
                // An explicit timestamp takes precedence; a null argument falls back to the
                // provider.
                long longValue = timestampMs != null ? timestampMs.longValue() : ((Number) this.timestampProvider.invoke()).longValue();
                long randomUnsignedInt = randomUnsignedInt();
                StringBuilder sb = new StringBuilder();
                sb.append(currentToken.getHashedToken());
                sb.append('-');
                sb.append(longValue);
                sb.append('-');
                // For hashed string abc, timestamp 1000 and random value 42, the header value is
                // abc-1000-42, and 42 is also stored as the trace id.
                sb.append(randomUnsignedInt);
                return new ExternalNetworkTraceHeader(randomUnsignedInt, longValue, "IBG-TRACE-ID", sb.toString());
            }
        }
        return null;
    }

    @Override
    public Object create(Object input) {
        // A null input is accepted and means the provider timestamp is used; any input that is not
        // a Long fails the cast.
        return createTrace((Long) input);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(dispatchHoverEvent marker) {
            this();
        }
    }
}
