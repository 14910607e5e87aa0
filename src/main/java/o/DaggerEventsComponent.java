/*
 * Dagger component that builds a MediatorBinding from an EventsModule. The nested Builder must
 * receive a module before build, which constructs the component and wires all providers in
 * initialize. Each provider is wrapped in DoubleCheck, so each dependency is created at most once
 * per component and then shared by later gets. eventsApi returns that memoized instance.
 */
package o;

import com.dream.sports.events.di.EventsModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEventsComponent implements EventsComponent {
    private Provider<MediatorBinding> eventsApiProvider;
    private Provider<ModuleProvider> repositoryProvider;
    private Provider<EventsRepository> viewModelProvider;

    /**
     * The byte argument only sets this constructor apart from the private one, giving Builder a
     * reachable entry point; its value is ignored.
     */
    DaggerEventsComponent(EventsModule eventsModule, byte b) {
        this(eventsModule);
    }

    static final class Builder implements EventsComponent.Builder {
        private EventsModule module;

        private Builder() {
        }

        Builder(byte b) {
            this();
        }

        @Override
        public EventsComponent.Builder module(EventsModule eventsModule) {
            return setModule(eventsModule);
        }

        public Builder setModule(EventsModule eventsModule) {
            // Rejects null at once, so a missing module shows up when it is passed in rather than
            // later.
            this.module = Preconditions.checkNotNull(eventsModule);
            return this;
        }

        @Override
        public EventsComponent build() {
            // Throws if setModule was never called, so a component always has a module.
            Preconditions.checkBuilderRequirement(this.module, EventsModule.class);
            return new DaggerEventsComponent(this.module, (byte) 0);
        }
    }

    public static EventsComponent.Builder builder() {
        return new Builder((byte) 0);
    }

    private DaggerEventsComponent(EventsModule eventsModule) {
        initialize(eventsModule);
    }

    /**
     * Order matters: each provider must be assigned before it is passed to a factory below, or the
     * factory would capture null.
     */
    private void initialize(EventsModule eventsModule) {
        this.repositoryProvider = DoubleCheck.provider(EventsDependencyProvider.create(eventsModule));
        this.viewModelProvider = DoubleCheck.provider(EventsDataSourceFactory.provideApi(eventsModule, this.repositoryProvider));
        Provider provider = DoubleCheck.provider(RepositoryFactory.provideRepository(eventsModule, this.viewModelProvider));
        // The helper provider combines both earlier providers and the repository provider; the
        // final provider wraps it and is the one eventsApi reads.
        this.eventsApiProvider = DoubleCheck.provider(ViewModelFactory.provideViewModel(eventsModule, DoubleCheck.provider(ViewModelHelper.provideHelper(eventsModule, this.viewModelProvider, this.repositoryProvider, provider))));
    }

    @Override
    public MediatorBinding eventsApi() {
        return this.eventsApiProvider.get();
    }
}
