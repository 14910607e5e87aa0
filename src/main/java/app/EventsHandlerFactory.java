/*
 * Dagger factory producing an EventsHandler by passing a fresh EventsSource from its provider to
 * EventsModule.provideEventsHandler.
 */
package app;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dream.sports.events.di.EventsModule;

import javax.inject.Provider;

public final class EventsHandlerFactory implements Factory {
    private final EventsModule module;
    private final Provider<EventsSource> provider;

    public EventsHandlerFactory(EventsModule eventsModule, Provider<EventsSource> sourceProvider) {
        this.module = eventsModule;
        this.provider = sourceProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public EventsHandler provide() {
        return provideEventsHandler(this.module, this.provider.get());
    }

    public static EventsHandlerFactory create(EventsModule eventsModule, Provider<EventsSource> sourceProvider) {
        return new EventsHandlerFactory(eventsModule, sourceProvider);
    }

    public static EventsHandler provideEventsHandler(EventsModule eventsModule, EventsSource source) {
        // Throws NullPointerException if the module method returns null, so callers never receive
        // null.
        return Preconditions.checkNotNullFromProvides(eventsModule.provideEventsHandler(source));
    }
}
