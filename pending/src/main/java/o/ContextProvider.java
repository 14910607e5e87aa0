package o;

import android.content.Context;

import com.dream.sports.pluggermodule.base.di.ServiceModule;

/**
 * Supplies the application context from the module. Each get() asks the module again and caches
 * nothing.
 */
public final class ContextProvider implements Supplier {
    private final ServiceModule module;

    @Override // o.Supplier
    public Object get() {
        return getContext();
    }

    public ContextProvider(ServiceModule serviceModule) {
        this.module = serviceModule;
    }

    public Context getContext() {
        return provideContext(this.module);
    }

    public static ContextProvider create(ServiceModule serviceModule) {
        return new ContextProvider(serviceModule);
    }

    public static Context provideContext(ServiceModule serviceModule) {
        return ProvisionChecks.checkNotNull(serviceModule.getApplicationContext());
    }
}
