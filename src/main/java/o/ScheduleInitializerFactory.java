/*
 * Dagger factory that builds a ScheduleInitializer from four providers, in the order executor,
 * event store, scheduler, guard. get delegates to getInitializer, which asks each provider for a
 * value and builds a new ScheduleInitializer on every call, so nothing is cached here. create
 * wraps the providers in a factory, and newInstance builds directly from values already in hand.
 */
package o;
import dagger.internal.Factory;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ScheduleInitializerFactory implements Factory {
    private final Provider<Executor> executorProvider;
    private final Provider<EventStore> storeProvider;
    private final Provider<TargetScheduler> schedulerProvider;
    private final Provider<SynchronizationGuard> guardProvider;

    public ScheduleInitializerFactory(Provider<Executor> provider, Provider<EventStore> provider2, Provider<TargetScheduler> provider3, Provider<SynchronizationGuard> provider4) {
        this.executorProvider = provider;
        this.storeProvider = provider2;
        this.schedulerProvider = provider3;
        this.guardProvider = provider4;
    }

    @Override
    public Object get() {
        return getInitializer();
    }

    public ScheduleInitializer getInitializer() {
        // Whether repeated calls share dependency objects depends only on the providers' own
        // scoping.
        return newInstance(this.executorProvider.get(), this.storeProvider.get(), this.schedulerProvider.get(), this.guardProvider.get());
    }

    public static ScheduleInitializerFactory create(Provider<Executor> provider, Provider<EventStore> provider2, Provider<TargetScheduler> provider3, Provider<SynchronizationGuard> provider4) {
        return new ScheduleInitializerFactory(provider, provider2, provider3, provider4);
    }

    public static ScheduleInitializer newInstance(Executor executor, EventStore store, TargetScheduler scheduler, SynchronizationGuard guard) {
        // Can reach ScheduleInitializer's package-private constructor because both classes share
        // package o.
        return new ScheduleInitializer(executor, store, scheduler, guard);
    }
}
