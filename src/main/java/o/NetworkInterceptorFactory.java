/*
 * Dagger factory for the NetworkClient. Each get or provide call pulls a DeviceInfo and an
 * Infrastructure from their providers and passes them to the module's provideHeaderConfig. The
 * static create overloads either build a factory or call the module method directly, without
 * providers.
 */
package o;

import com.app.dream11.di.module.NetworkModule;

import common.DeviceInfo;
import dagger.internal.Factory;
import fonts.Infrastructure;
import fonts.NetworkClient;

import javax.inject.Provider;

public final class NetworkInterceptorFactory implements Factory {
  private final NetworkModule networkModule;

  private final Provider<DeviceInfo> resProvider;

  private final Provider<Infrastructure> configProvider;

  public NetworkInterceptorFactory(NetworkModule networkModule, Provider<DeviceInfo> resProvider,
      Provider<Infrastructure> configProvider) {
    this.networkModule = networkModule;
    this.resProvider = resProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    // Returns Object because Factory is implemented without a type argument.
    return provide();
  }

  public NetworkClient provide() {
    // The providers are queried on every call, so whether the dependencies are shared depends on
    // how those providers are scoped.
    return create(networkModule, resProvider.get(), configProvider.get());
  }

  public static NetworkInterceptorFactory create(NetworkModule networkModule,
      Provider<DeviceInfo> resProvider, Provider<Infrastructure> configProvider) {
    return new NetworkInterceptorFactory(networkModule, resProvider, configProvider);
  }

  public static NetworkClient create(NetworkModule instance, DeviceInfo res,
      Infrastructure config) {
    // The module builds the interceptor, and DaggerPreconditions.checkProvidesNotNull rejects a
    // null one.
    return DaggerPreconditions.checkProvidesNotNull(instance.provideHeaderConfig(res, config));
  }
}
