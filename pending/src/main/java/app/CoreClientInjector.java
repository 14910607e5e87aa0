/*
 * Static setters that write each dependency directly into a CoreClient's fields, one method per
 * field. Nothing checks for null, so a later call silently overwrites an earlier value.
 */
package app;

import android.content.Context;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.google.gson.Gson;

public final class CoreClientInjector {
    public static void injectNetworkClient(CoreClient instance, NetworkClient networkClient) {
        instance.networkClient = networkClient;
    }

    public static void injectGson(CoreClient instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectConfigProvider(CoreClient instance, ConfigProvider configProvider) {
        instance.configProvider = configProvider;
    }

    /**
     * The Context is stored as passed; nothing here ensures it is the application context.
     */
    public static void injectContext(CoreClient instance, Context application) {
        instance.context = application;
    }

    public static void injectDatabaseInjector(CoreClient instance, DatabaseInjector databaseInjector) {
        instance.databaseInjector = databaseInjector;
    }
}
