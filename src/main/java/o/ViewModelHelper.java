/*
 * Wraps the module's events-mediator provider method in a Dagger factory. Each get() resolves the
 * repository, module-provider and props-manager providers in that order, hands them to the module,
 * and throws if the module returns null.
 */
package o;

import com.dream.sports.events.di.EventsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** The Dagger factory of EventsModule.provideEventsMediator (o.DaggerEventsComponent). */
public final class ViewModelHelper {
    private ViewModelHelper() {
    }

    public static Factory<EventsMediator> provideHelper(EventsModule module, Provider<EventsRepository> dataSource,
            Provider<ModuleProvider> moduleProvider, Provider<GlobalPropsManager> propsManager) {
        return () -> Preconditions.checkNotNullFromProvides(module.provideEventsMediator(dataSource.get(), moduleProvider.get(), propsManager.get()));
    }
}
