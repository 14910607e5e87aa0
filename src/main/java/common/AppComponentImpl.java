/*
 * Wires the object graph once at construction, with one ModuleContextProvider shared by every
 * provider that needs a context. Each provider is wrapped by ScopedProviders.cache, and entryPoint
 * casts whatever the outermost provider yields.
 */
package common;

final class AppComponentImpl implements AppComponent
{
    private final InstanceProvider provider;
    
    AppComponentImpl(final ContextModule contextModule) {
        final ModuleContextProvider contextProvider = new ModuleContextProvider(contextModule);
        this.provider = ScopedProviders.cache(new EntryPointProvider(ScopedProviders.cache(new CompositeServiceProvider(ScopedProviders.cache(new NotificationControllerProvider(contextProvider, ScopedProviders.cache(new NotificationHelperProvider(contextProvider)))), ScopedProviders.cache(new ContextDependencyProvider(contextProvider)), contextProvider))));
    }
    
    @Override
    public final EntryPoint entryPoint() {
        return (EntryPoint)this.provider.get();
    }
}
