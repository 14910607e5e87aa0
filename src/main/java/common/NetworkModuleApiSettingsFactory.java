/*
 * A Dagger factory that builds the Retrofit instance by calling the module's provideApiSettings
 * with the NetworkClient provider wrapped in a Lazy. Each get runs the module method again and
 * makes a fresh DoubleCheck Lazy, which resolves the provider at most once and caches the result.
 * If the module returns null, checkNotNull fails with a NullPointerException.
 */
package common;
import fonts.NetworkClient;
import retrofit2.Retrofit;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.app.dream11.di.module.NetworkModule;

import dagger.Lazy;

import javax.inject.Provider;

public final class NetworkModuleApiSettingsFactory implements Factory {
    private final NetworkModule module;
    private final Provider<NetworkClient> provider;

    public NetworkModuleApiSettingsFactory(NetworkModule module, Provider<NetworkClient> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public Retrofit provideInstance() {
        // The cookie jar is passed as a Lazy, so the module decides when NetworkClient is
        // resolved.
        return provide(module, DoubleCheck.lazy(provider));
    }

    public static NetworkModuleApiSettingsFactory create(NetworkModule module, Provider<NetworkClient> provider) {
        return new NetworkModuleApiSettingsFactory(module, provider);
    }

    public static Retrofit provide(NetworkModule instance, Lazy<NetworkClient> cookieJar) {
        return Preconditions.checkNotNull(instance.provideApiSettings(cookieJar));
    }
}
