/*
 * Wraps the module's mediator-binding provider method in a Dagger factory. Each get() pulls the
 * mediator from its provider, passes it to the module, and throws if the module returns null.
 */
package o;

import com.dream.sports.events.di.EventsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** The Dagger factory of EventsModule.provideMediatorBinding (o.DaggerEventsComponent). */
public final class ViewModelFactory {
    private ViewModelFactory() {
    }

    public static Factory<MediatorBinding> provideViewModel(EventsModule module, Provider<EventsMediator> mediator) {
        return () -> Preconditions.checkNotNullFromProvides(module.provideMediatorBinding(mediator.get()));
    }
}
