/*
 * Gathers the three service instances into one Services value: each get() asks the
 * notification-controller, context-dependency and context providers in that order and wraps what
 * they return. Every call yields a new Services object, and whether its parts are shared depends
 * on the providers.
 */
package common;

/** Provides the services that common.AppComponentImpl's entry point is made of, each from its own provider. */
public final class CompositeServiceProvider implements InstanceProvider {
    private final InstanceProvider notificationControllerProvider;
    private final InstanceProvider contextDependencyProvider;
    private final InstanceProvider contextProvider;

    public CompositeServiceProvider(InstanceProvider notificationControllerProvider, InstanceProvider contextDependencyProvider,
            InstanceProvider contextProvider) {
        this.notificationControllerProvider = notificationControllerProvider;
        this.contextDependencyProvider = contextDependencyProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new Services(notificationControllerProvider.get(), contextDependencyProvider.get(), contextProvider.get());
    }

    /** The services, as provided (no member of them is called). */
    public static final class Services {
        /**
         * These fields are package-private and final, so code in common reads the parts straight
         * from them, and they are fixed once the object is built.
         */
        final Object notificationController;
        final Object contextDependency;
        final Object context;

        Services(Object notificationController, Object contextDependency, Object context) {
            this.notificationController = notificationController;
            this.contextDependency = contextDependency;
            this.context = context;
        }
    }
}
