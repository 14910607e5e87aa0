package common;

import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.network.IApi;

import dagger.Lazy;

import javax.inject.Provider;

public final class NetworkModuleApiFactory implements ValueFactory {
    private final NetworkModule networkModule;
    private final Provider<ApiSettings> apiProvider;

    @Override
    public final Object get() {
        return provideApi();
    }

    public NetworkModuleApiFactory(NetworkModule networkModule, Provider<ApiSettings> provider) {
        this.networkModule = networkModule;
        this.apiProvider = provider;
    }

    public final IApi provideApi() {
        // The settings provider is wrapped as a dagger Lazy, so ApiSettings is not obtained until
        // the module asks for it.
        return provideApi(this.networkModule, LazyProviders.lazy(this.apiProvider));
    }

    public static NetworkModuleApiFactory create(NetworkModule networkModule, Provider<ApiSettings> provider) {
        return new NetworkModuleApiFactory(networkModule, provider);
    }

    /**
     * A null from the module's provideApi is rejected by checkNotNullFromProvides instead of being
     * returned.
     */
    public static IApi provideApi(NetworkModule networkModule, Lazy<ApiSettings> lazy) {
        return ProvisionChecks.checkNotNullFromProvides(networkModule.provideApi(lazy));
    }
}
