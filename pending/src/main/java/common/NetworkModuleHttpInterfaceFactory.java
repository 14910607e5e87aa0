package common;

import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.di.module.NetworkModule;

import dagger.Lazy;

import javax.inject.Provider;

public final class NetworkModuleHttpInterfaceFactory implements ProviderFactory {
  private final NetworkModule module;

  private final Provider<ApiSettings> provider;

  public NetworkModuleHttpInterfaceFactory(NetworkModule module, Provider<ApiSettings> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public HttpInterface provideInstance() {
    // The module receives a Lazy rather than an ApiSettings, so the module decides when
    // ApiSettings is resolved.
    return provide(module, LazyProviders.lazy(provider));
  }

  /**
   * Static entry used to build the factory without naming the constructor.
   */
  public static NetworkModuleHttpInterfaceFactory create(NetworkModule module, Provider<ApiSettings> provider) {
    return new NetworkModuleHttpInterfaceFactory(module, provider);
  }

  /**
   * Callers that already hold a module and a Lazy can call this directly and skip the factory.
   */
  public static HttpInterface provide(NetworkModule instance, Lazy<ApiSettings> apiSettings) {
    return ProvisionChecks.checkNotNull(instance.provideHttpInterface(apiSettings));
  }
}
