package o;

/** Makes one listener of several (o.ForwardingListenerFactory). */
public interface ListenerFactory {
    ForwardedListener create(ForwardedListener... listeners);
}
