/*
 * A Dagger factory for the HttpInterface service. Each get asks the module's provideHttpInterface
 * for the service and hands over the Retrofit provider wrapped in a fresh caching Lazy, so
 * Retrofit is resolved only if the module calls get on it. checkNotNull rejects a null result with
 * a NullPointerException.
 */
package common;
import dagger.internal.Preconditions;

import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.di.module.NetworkModule;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;
import retrofit2.Retrofit;

public final class NetworkModuleHttpInterfaceFactory implements Factory {
  private final NetworkModule module;

  private final Provider<Retrofit> provider;

  public NetworkModuleHttpInterfaceFactory(NetworkModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public HttpInterface provideInstance() {
    return provide(module, DoubleCheck.lazy(provider));
  }

  public static NetworkModuleHttpInterfaceFactory create(NetworkModule module, Provider<Retrofit> provider) {
    return new NetworkModuleHttpInterfaceFactory(module, provider);
  }

  public static HttpInterface provide(NetworkModule instance, Lazy<Retrofit> apiSettings) {
    return Preconditions.checkNotNull(instance.provideHttpInterface(apiSettings));
  }
}
