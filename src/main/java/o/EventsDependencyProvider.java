/*
 * Dagger factory that supplies a ModuleProvider from EventsModule.provideModule. get and
 * getEventsDependency call the module on every request without caching, and
 * checkNotNullFromProvides throws if the module returns null.
 */
package o;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dream.sports.events.di.EventsModule;

public final class EventsDependencyProvider implements Factory {
  private final EventsModule module;

  public EventsDependencyProvider(EventsModule module) {
    this.module = module;
  }

  @Override public Object get() {
    return getEventsDependency();
  }

  public ModuleProvider getEventsDependency() {
    return provideEventsDependency(module);
  }

  public static EventsDependencyProvider create(EventsModule module) {
    return new EventsDependencyProvider(module);
  }

  public static ModuleProvider provideEventsDependency(EventsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideModule());
  }
}
