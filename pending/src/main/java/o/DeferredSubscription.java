/*
 * Serves a subscriber by asking the factory for a fresh handler and wrapping the subscriber in a
 * ManagedSubscription. It hands that subscription to the subscriber and only then lets the
 * handler's dispatcher push the source into it. Dual subscribers take the same path.
 */
package o;

public class DeferredSubscription extends DualPublisher<StreamItem, StreamResult> {
    private final SourceFlow source;
    private final HandlerFactory factory;
    private final boolean sticky;

    public DeferredSubscription(SourceFlow source, HandlerFactory factory, boolean sticky) {
        this.source = source;
        this.factory = factory;
        this.sticky = sticky;
    }

    @Override
    protected void subscribeInternal(ElementSubscriber<? super StreamItem> loader) {
        SubscriptionHandler handler = this.factory.handler();
        SubscriptionTarget target = handler.target();
        Dispatcher signal = handler.dispatcher();
        ManagedSubscription subscription = new ManagedSubscription(loader, this.factory, target, this.sticky);
        // Runs before dispatch, so the subscriber holds its subscription before any signal can
        // arrive.
        loader.onSubscribe(subscription);
        signal.dispatch(this.source, subscription);
    }

    @Override
    protected void subscribeBothInternal(DualSubscriber<? super StreamItem, ? super StreamResult> subscriber) {
        subscribeInternal(subscriber);
    }
}
