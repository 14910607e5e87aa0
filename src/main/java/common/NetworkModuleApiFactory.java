/*
 * Dagger factory that produces IApi from a NetworkModule and a Retrofit provider. get delegates to
 * provideApi, which wraps the provider with DoubleCheck.lazy and passes it to the module's
 * provideHttpInterface. The static provideApi then throws a NullPointerException if the module
 * returned null.
 */
package common;
import retrofit2.Retrofit;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.network.IApi;

import dagger.Lazy;

import javax.inject.Provider;

public final class NetworkModuleApiFactory implements Factory {
    private final NetworkModule networkModule;
    private final Provider<Retrofit> apiProvider;

    @Override
    public final Object get() {
        // Every call asks the module again and builds a new Lazy wrapper, so this factory caches
        // nothing.
        return provideApi();
    }

    public NetworkModuleApiFactory(NetworkModule networkModule, Provider<Retrofit> provider) {
        this.networkModule = networkModule;
        this.apiProvider = provider;
    }

    public final IApi provideApi() {
        // The Retrofit provider is wrapped as a dagger Lazy, so Retrofit is not obtained until
        // the module asks for it.
        return provideApi(this.networkModule, DoubleCheck.lazy(this.apiProvider));
    }

    public static NetworkModuleApiFactory create(NetworkModule networkModule, Provider<Retrofit> provider) {
        return new NetworkModuleApiFactory(networkModule, provider);
    }

    /**
     * Static entry point that takes the Lazy directly, so callers holding their own Lazy can skip
     * the factory instance.
     */
    public static IApi provideApi(NetworkModule networkModule, Lazy<Retrofit> lazy) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideHttpInterface(lazy));
    }
}
