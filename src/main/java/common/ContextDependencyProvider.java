package common;

/** Provides the context dependency of common.AppComponentImpl's services: the context its provider gives. */
public final class ContextDependencyProvider implements InstanceProvider {
    private final InstanceProvider contextProvider;

    public ContextDependencyProvider(InstanceProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return contextProvider.get();
    }
}
