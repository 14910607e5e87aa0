/*
 * Each createCoreComponent call builds a fresh core client from a new CoreModule, sets its base
 * URL, and returns a component bound to that one client.
 */
package app;

import android.content.Context;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.base.di.CoreModule;

/** Makes a plugin's core component: one core client under the base URL of the plugin's settings. */
public final class ComponentRegistry {
    public static final Provider provider = new Provider();

    public static final class Provider {
        public static CoreComponent createCoreComponent(Context context, PluginConfig config) {
            CoreClient client = new CoreModule().provideCoreClient();
            // Falls back to "" when the settings give no base URL, so the client's base URL is
            // never set to null here.
            client.baseUrl = config.getBaseUrl() == null ? "" : config.getBaseUrl();
            return new CoreComponent() {
                @Override
                public CoreClient coreClient() {
                    // Returns the same client on every call, not a new one.
                    return client;
                }

                @Override
                public void inject(CoreClient coreClient) {
                    // Sets the application context, not the context passed in, on whichever client
                    // is given, which need not be this component's own.
                    coreClient.context = context.getApplicationContext();
                }
            };
        }
    }
}
