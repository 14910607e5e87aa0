package o;

import app.ConfigProvider;

import com.dream.sports.pluggermodule.base.CoreClient;

/** A plugger client's dependencies (o.ClientConfigHolder): its core client, config provider, key bounds and settings. */
public interface ClientDependencies {
    CoreClient getClient();

    ConfigProvider getConfigProvider();

    KeyBounds getKeyBounds();

    SettingsProvider getSettings();
}
