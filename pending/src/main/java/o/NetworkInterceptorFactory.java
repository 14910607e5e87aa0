package o;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

public final class NetworkInterceptorFactory implements BindingFactory {
  private final NetworkModule networkModule;

  private final Provider<AttrRes> resProvider;

  private final Provider<InterceptorConfig> configProvider;

  public NetworkInterceptorFactory(NetworkModule networkModule, Provider<AttrRes> resProvider,
      Provider<InterceptorConfig> configProvider) {
    this.networkModule = networkModule;
    this.resProvider = resProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Each call takes fresh values from both providers and builds a new interceptor, so the result
   * is never cached here.
   */
  public Transition$$ExternalSyntheticLambda0 provide() {
    return create(networkModule, resProvider.get(), configProvider.get());
  }

  public static NetworkInterceptorFactory create(NetworkModule networkModule,
      Provider<AttrRes> resProvider, Provider<InterceptorConfig> configProvider) {
    return new NetworkInterceptorFactory(networkModule, resProvider, configProvider);
  }

  public static Transition$$ExternalSyntheticLambda0 create(NetworkModule instance, AttrRes res,
      InterceptorConfig config) {
    // The module builds the interceptor, and MotionEventCompat.valueOf wraps it into the returned
    // type.
    return MotionEventCompat.valueOf(instance.provideInterceptor(res, config));
  }
}
