/*
 * Supplies a ProvidedService by asking the held ServiceModule for one on every get. Nothing is
 * cached, so each call returns whatever provideService yields.
 */
package fonts;
import dagger.internal.Preconditions;

import com.app.dream11.di.services.ServiceModule;

public final class ServiceModuleFactory implements DependencyProvider {
    private final ServiceModule serviceModule;

    @Override
    public Object provideValue() {
        // Meets the DependencyProvider contract by passing through to get.
        return get();
    }

    public ServiceModuleFactory(ServiceModule serviceModule) {
        this.serviceModule = serviceModule;
    }

    public ProvidedService get() {
        return provide(this.serviceModule);
    }

    public static ServiceModuleFactory create(ServiceModule serviceModule) {
        return new ServiceModuleFactory(serviceModule);
    }

    public static ProvidedService provide(ServiceModule serviceModule) {
        // checkNotNullFromProvides throws NullPointerException if provideService returns null.
        return Preconditions.checkNotNullFromProvides(serviceModule.provideService());
    }
}
