package o;

import com.dream.sports.events.di.EventsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** The Dagger factory of EventsModule.provideDrsDataSource (o.DaggerEventsComponent's provideApi; o.ApiFactory is the plugger's HTTP client factory). */
public final class EventsDataSourceFactory {
    private EventsDataSourceFactory() {
    }

    public static Factory<EventsRepository> provideApi(EventsModule module, Provider<ModuleProvider> moduleProvider) {
        return () -> Preconditions.checkNotNullFromProvides(module.provideDrsDataSource(moduleProvider.get()));
    }
}
