package common;

/** Provides common.AppComponentImpl's entry point over the services its provider gives. */
public final class EntryPointProvider implements InstanceProvider {
    private final InstanceProvider servicesProvider;

    public EntryPointProvider(InstanceProvider servicesProvider) {
        this.servicesProvider = servicesProvider;
    }

    @Override
    public Object get() {
        return new EntryPoint((CompositeServiceProvider.Services) servicesProvider.get());
    }
}
