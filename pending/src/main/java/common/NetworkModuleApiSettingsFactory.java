package common;

import com.app.dream11.di.module.NetworkModule;

import dagger.Lazy;

import javax.inject.Provider;

public final class NetworkModuleApiSettingsFactory implements ProviderFactory {
    private final NetworkModule module;
    private final Provider<SessionCookieJar> provider;

    public NetworkModuleApiSettingsFactory(NetworkModule module, Provider<SessionCookieJar> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public ApiSettings provideInstance() {
        // The cookie jar is passed as a Lazy, so the module decides when SessionCookieJar is
        // resolved.
        return provide(module, LazyProviders.lazy(provider));
    }

    /**
     * Static entry used to build the factory without naming the constructor.
     */
    public static NetworkModuleApiSettingsFactory create(NetworkModule module, Provider<SessionCookieJar> provider) {
        return new NetworkModuleApiSettingsFactory(module, provider);
    }

    public static ApiSettings provide(NetworkModule instance, Lazy<SessionCookieJar> cookieJar) {
        return ProvisionChecks.checkNotNull(instance.provideApiSettings(cookieJar));
    }
}
