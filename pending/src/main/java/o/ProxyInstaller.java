package o;

import java.util.function.BiConsumer;

/**
 * Utility class for adding the proxy adapter handler to a channel.
 */
public final class ProxyInstaller {

    /**
     * Adds the proxy adapter handler to the channel's pipeline.
     *
     * @param channel                the channel
     * @param proxyConfig            the configuration the proxy settings are read from
     * @param proxyHandlerSetup      the handler setup
     * @param onProxyConnected       called with the channel
     * @param errorMessageSetup      called with the channel and the error on failure
     */
    public static void install(
            final ClientChannel channel,
            final ClientConfig proxyConfig,
            final ProxyHandlerSetup proxyHandlerSetup,
            final java.util.function.Consumer<ClientChannel> onProxyConnected,
            final BiConsumer<ClientChannel, Throwable> errorMessageSetup
    ) {
        // Only the proxy settings nested in the transport config go to the handler, together with
        // both callbacks.
        final ProxyAdapterHandler connectionHandler = new ProxyAdapterHandler(
                proxyHandlerSetup,
                proxyConfig.getTransportConfig().getProxyConfig(),
                onProxyConnected,
                errorMessageSetup
        );
        // The handler is appended last, so it sits behind every handler added earlier. Handlers
        // added later sit behind it.
        channel.pipeline().addLast("proxy.adapter", connectionHandler);
    }
}
