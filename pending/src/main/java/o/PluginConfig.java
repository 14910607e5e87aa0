/*
 * Bundles a plugin list with client settings and serves the settings as a ClientConfig through
 * ClientConfigSource. httpConfig is null-checked but never stored.
 */
package o;

import java.util.ArrayList;

public final class PluginConfig implements ClientConfigSource {
    private final ArrayList<Plugin> plugins;
    private final ClientSettings clientConfig;

    public final ArrayList<Plugin> getPlugins() {
        return plugins;
    }

    public PluginConfig(HttpConfig httpConfig, ArrayList<Plugin> plugins, ClientSettings clientConfig) {
        LangUtils.checkNotNullParameter(httpConfig, "httpConfig");
        LangUtils.checkNotNullParameter(plugins, "plugins");
        LangUtils.checkNotNullParameter(clientConfig, "clientConfig");
        // The list is kept by reference, so later changes the caller makes to it show through
        // getPlugins.
        this.plugins = plugins;
        this.clientConfig = clientConfig;
    }

    @Override // o.ClientConfigSource
    public ClientConfig getClientConfig() {
        // This cast throws ClassCastException if the settings passed in are not a ClientConfig.
        return (ClientConfig) this.clientConfig;
    }
}
