/*
 * Dagger-style factory. Each get() wraps apiProvider with getAxisValue.lazy, passes it to
 * NetworkModule.provide and converts the result through MotionEventCompat.valueOf. Nothing is
 * cached here.
 */
package o;

import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.network.IApi;

import dagger.Lazy;

import javax.inject.Provider;

public final class copy implements getActionIndex<getAnimateRelativeTo> {
  private final NetworkModule networkModule;

  private final Provider<IApi> apiProvider;

  public copy(NetworkModule networkModule, Provider<IApi> apiProvider) {
    this.networkModule = networkModule;
    this.apiProvider = apiProvider;
  }

  @Override
  public getAnimateRelativeTo get() {
    return provide(networkModule, getAxisValue.lazy(apiProvider));
  }

  public static copy create(NetworkModule networkModule, Provider<IApi> apiProvider) {
    return new copy(networkModule, apiProvider);
  }

  public static getAnimateRelativeTo provide(NetworkModule instance, Lazy<IApi> apiProvider) {
    return MotionEventCompat.valueOf(instance.provide(apiProvider));
  }
}
