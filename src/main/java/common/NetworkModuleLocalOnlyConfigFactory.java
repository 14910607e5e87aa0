/*
 * A Dagger factory for LocalOnlyConfig. Unlike the two network factories beside it, it resolves
 * LocalOnlyManager eagerly with provider.get() on every call and passes the manager straight to
 * the module's provideLocalOnlyConfig. checkNotNull turns a null config into a
 * NullPointerException.
 */
package common;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

public final class NetworkModuleLocalOnlyConfigFactory implements Factory {
    private final NetworkModule module;
    private final Provider<LocalOnlyManager> provider;

    public NetworkModuleLocalOnlyConfigFactory(NetworkModule module, Provider<LocalOnlyManager> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public LocalOnlyConfig provideInstance() {
        return provide(module, provider.get());
    }

    public static NetworkModuleLocalOnlyConfigFactory create(NetworkModule module, Provider<LocalOnlyManager> provider) {
        return new NetworkModuleLocalOnlyConfigFactory(module, provider);
    }

    public static LocalOnlyConfig provide(NetworkModule instance, LocalOnlyManager localOnlyManager) {
        return Preconditions.checkNotNull(instance.provideLocalOnlyConfig(localOnlyManager));
    }
}
