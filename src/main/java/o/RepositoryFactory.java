/*
 * Returns a Dagger Factory that, on each get(), reads the EventsRepository provider afresh and
 * passes it to the module's provider method; a null result throws NullPointerException through
 * checkNotNullFromProvides.
 */
package o;

import com.dream.sports.events.di.EventsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** The Dagger factory of EventsModule.provideEventsGlobalPropsManager (o.DaggerEventsComponent). */
public final class RepositoryFactory {
    private RepositoryFactory() {
    }

    public static Factory<GlobalPropsManager> provideRepository(EventsModule module, Provider<EventsRepository> dataSource) {
        return () -> Preconditions.checkNotNullFromProvides(module.provideEventsGlobalPropsManager(dataSource.get()));
    }
}
