/*
 * Dagger factory that supplies the Context from a ServiceModule. get and getContext both go
 * through the static provideContext, which asks the module each time and throws a
 * NullPointerException if it returns null. create is a static shorthand for the constructor.
 */
package o;
import dagger.internal.Preconditions;

import android.content.Context;

import com.dream.sports.pluggermodule.base.di.ServiceModule;

import dagger.internal.Factory;

public final class ServiceModuleContextFactory implements Factory {
    private final ServiceModule module;

    @Override // dagger.internal.Factory
    public Object get() {
        return getContext();
    }

    public ServiceModuleContextFactory(ServiceModule serviceModule) {
        this.module = serviceModule;
    }

    public Context getContext() {
        return provideContext(this.module);
    }

    public static ServiceModuleContextFactory create(ServiceModule serviceModule) {
        return new ServiceModuleContextFactory(serviceModule);
    }

    public static Context provideContext(ServiceModule serviceModule) {
        return Preconditions.checkNotNull(serviceModule.provideContext());
    }
}
