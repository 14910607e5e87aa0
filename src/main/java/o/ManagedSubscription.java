package o;

/**
 * A subscription that o.TransportRegistry delivers to and answers for, and that o.DeferredSubscription makes for
 * each subscriber (no members are called). The constructor's parameters are typed Object, as the subscriber,
 * handler factory and target types of DeferredSubscription are written in runtime-a's part.
 */
public class ManagedSubscription {
    private final Object subscriber;
    private final Object factory;
    private final Object target;
    private final boolean sticky;

    public ManagedSubscription(Object subscriber, Object factory, Object target, boolean sticky) {
        this.subscriber = subscriber;
        this.factory = factory;
        this.target = target;
        this.sticky = sticky;
    }
}
