/*
 * Supplies a RestService by wrapping the RestClient provider in a lazy handle and passing it to
 * the module's provideRestService. Each get or instance call builds anew, and the result goes
 * through a not-null check before being returned.
 */
package o;

import com.app.dream11.di.services.ServiceModule;

import dagger.Lazy;

import javax.inject.Provider;

public final class ServiceFactory implements BindingFactory {
  private final ServiceModule module;
  private final Provider<RestClient> provider;

  public ServiceFactory(ServiceModule module, Provider<RestClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object instance() {
    return get();
  }

  public RestService get() {
    // The provider is wrapped on every call, so no RestClient handle is kept between calls.
    return provide(module, LazyFactory.lazy(provider));
  }

  public static ServiceFactory create(ServiceModule module, Provider<RestClient> provider) {
    return new ServiceFactory(module, provider);
  }

  public static RestService provide(ServiceModule module, Lazy<RestClient> restClient) {
    return ProvisionChecks.checkNotNull(module.provideRestService(restClient));
  }
}
