/*
 * A Dagger factory that produces a WindowTitle from a NetworkModule and two injected providers.
 * Each get() call goes through createWindowTitle. That method pulls fresh values from both
 * providers and hands them to the module's provideWindowTitle. The static provideWindowTitle wraps
 * the result in Dagger's null check, so a null return from the module fails there instead of being
 * injected.
 */
package o;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

public final class NetworkModuleFactory implements Factory {

    private final NetworkModule module;
    private final Provider<NetworkDependency> provider;
    /**
     * Holds the second provider passed to the constructor, which supplies the NetworkParameter.
     */
    private final Provider<NetworkParameter> changedProvider;

    @Override
    public Object get() {
        WindowTitle createWindowTitle = createWindowTitle();
        return createWindowTitle;
    }

    public NetworkModuleFactory(NetworkModule networkModule, Provider<NetworkDependency> provider, Provider<NetworkParameter> provider2 ) {
        this.module = networkModule;
        this.provider = provider;
        this.changedProvider = provider2;
    }

    /**
     * Both providers are queried on every call, so nothing is cached between calls.
     */
    public WindowTitle createWindowTitle() {
        NetworkModule networkModule = module;
        NetworkDependency models = provider.get();
        NetworkParameter parameter = changedProvider.get();
        WindowTitle provideWindowTitle = provideWindowTitle(networkModule, models, parameter);
        return provideWindowTitle;
    }

    public static NetworkModuleFactory create(NetworkModule networkModule, Provider<NetworkDependency> provider, Provider<NetworkParameter> provider2) {
        NetworkModuleFactory networkModuleFactory = new NetworkModuleFactory(networkModule, provider, provider2);
        return networkModuleFactory;
    }

    public static WindowTitle provideWindowTitle(NetworkModule networkModule, NetworkDependency models, NetworkParameter parameter) {
        // checkNotNullFromProvides throws if the module's provider method returns null, and
        // otherwise returns the value unchanged.
        WindowTitle windowTitle = Preconditions.checkNotNullFromProvides(networkModule.provideWindowTitle(models, parameter));
        return windowTitle;
    }
}
