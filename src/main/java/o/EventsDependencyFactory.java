/*
 * Dagger factory for EventsDependency: each get() pulls a SolverVariableValues from the Provider
 * and passes it to EventsModule.provideDependency, and the result goes through
 * DaggerPreconditions.checkProvidesNotNull before it is returned.
 */
package o;

import com.dream.sports.events.di.EventsModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsDependencyFactory implements Factory {
    private final EventsModule module;
    private final Provider<SolverVariableValues> provider;

    @Override
    public Object get() {
        return provide();
    }

    public EventsDependencyFactory(EventsModule eventsModule, Provider<SolverVariableValues> provider2) {
        this.module = eventsModule;
        this.provider = provider2;
    }

    public EventsDependency provide() {
        // The provider is called again on every request; nothing is cached at this level.
        return provide(this.module, this.provider.get());
    }

    /**
     * Static creator used in place of the constructor; it stores both arguments unchanged.
     */
    public static EventsDependencyFactory create(EventsModule eventsModule, Provider<SolverVariableValues> provider2) {
        return new EventsDependencyFactory(eventsModule, provider2);
    }

    public static EventsDependency provide(EventsModule eventsModule, SolverVariableValues solverVariableValues) {
        return DaggerPreconditions.checkProvidesNotNull(eventsModule.provideDependency(solverVariableValues));
    }
}
