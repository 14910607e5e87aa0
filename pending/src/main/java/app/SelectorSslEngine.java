/*
 * SSL engine that exposes the application-protocol selector held in the inherited sslParameters.
 * The getter converts the stored engine selector into the standard BiFunction form with
 * SelectorAdapters.convert, and the setter converts the other way before storing it. Each call
 * converts afresh and nothing is cached. Both lock on this, so they cannot interleave with other
 * code synchronized on the engine.
 */
package app;

import java.util.List;
import java.util.function.BiFunction;

import javax.net.ssl.SSLEngine;

class SelectorSslEngine extends BaseSslEngine {
    protected SelectorSslEngine(ProviderContext providerContext) {
        super(providerContext);
    }

    protected SelectorSslEngine(ProviderContext providerContext, String host, int port) {
        super(providerContext, host, port);
    }

    @Override
    public BiFunction<SSLEngine, List<String>, String> getHandshakeApplicationProtocolSelector() {
        BiFunction<SSLEngine, List<String>, String> selector;
        synchronized (this) {
            selector = SelectorAdapters.convert(sslParameters.getEngineHandler());
        }
        return selector;
    }

    @Override
    public void setHandshakeApplicationProtocolSelector(BiFunction<SSLEngine, List<String>, String> biFunction) {
        synchronized (this) {
            sslParameters.setEngineCallback(SelectorAdapters.convert(biFunction));
        }
    }
}
