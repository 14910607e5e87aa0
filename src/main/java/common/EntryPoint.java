package common;

/** The entry point that common.AppComponent hands out: holds the component's services (no member of it is called). */
public final class EntryPoint {
    final CompositeServiceProvider.Services services;

    public EntryPoint(CompositeServiceProvider.Services services) {
        this.services = services;
    }
}
