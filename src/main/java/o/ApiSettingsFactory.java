/*
 * Dagger factory that supplies ApiSettings by asking the NetworkModule for them. It passes the
 * module the trust-manager provider wrapped as a Lazy, so the module decides whether and when a
 * TrustManagerProvider is built.
 */
package o;

import com.dream.sports.pluggermodule.base.di.NetworkModule;
import o.NetworkSettings.ApiSettings;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiSettingsFactory implements Factory<ApiSettings> {
  private final NetworkModule module;

  private final Provider<TrustManagerProvider> trustManagerProvider;

  public ApiSettingsFactory(
      NetworkModule module, Provider<TrustManagerProvider> trustManagerProvider) {
    this.module = module;
    this.trustManagerProvider = trustManagerProvider;
  }

  @Override
  public ApiSettings get() {
    // DoubleCheck.lazy makes a new Lazy on each get, so its single memoised value is shared only
    // within that call's settings.
    return provideApiSettings(module, DoubleCheck.lazy(trustManagerProvider));
  }

  public static ApiSettingsFactory create(
      NetworkModule module, Provider<TrustManagerProvider> trustManagerProvider) {
    return new ApiSettingsFactory(module, trustManagerProvider);
  }

  public static ApiSettings provideApiSettings(
      NetworkModule instance, Lazy<TrustManagerProvider> trustManagerProvider) {
    // A null from the module becomes a NullPointerException here instead of entering the object
    // graph.
    return Preconditions.checkNotNull(
        instance.provideApiSettings(trustManagerProvider));
  }
}
