/*
 * Supplies ClientDependencies from two injected collaborators, a CoreClient and a ConfigProvider,
 * both rejected when null. Key bounds and settings are not held here but fetched on each call from
 * the AppContainer singleton's lookup result.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import app.ConfigProvider;

import com.dream.sports.pluggermodule.base.CoreClient;

public final class ClientConfigHolder implements ClientDependencies {
    private final CoreClient coreClient;
    private final ConfigProvider configProvider;

    @javax.inject.Inject
    public ClientConfigHolder(CoreClient coreClient, ConfigProvider configProvider) {
        Intrinsics.checkNotNullParameter(coreClient, "mCoreClient");
        Intrinsics.checkNotNullParameter(configProvider, "mConfigProvider");
        this.coreClient = coreClient;
        this.configProvider = configProvider;
    }

    @Override
    public CoreClient getClient() {
        return coreClient;
    }

    @Override
    public ConfigProvider getConfigProvider() {
        return configProvider;
    }

    @Override
    public KeyBounds getKeyBounds() {
        return AppContainer.instance.lookup().getKeyBounds();
    }

    @Override
    public SettingsProvider getSettings() {
        // The cast requires the looked-up client object to be a SettingsProvider; any other type
        // throws ClassCastException here.
        return (SettingsProvider) AppContainer.instance.lookup().getClient();
    }
}
