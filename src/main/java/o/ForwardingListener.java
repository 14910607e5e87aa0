package o;

/** A listener standing for the listeners it was made with (o.ForwardingListenerFactory). */
public class ForwardingListener implements ForwardedListener {
    private final ForwardedListener[] listeners;

    public ForwardingListener(ForwardedListener... listeners) {
        this.listeners = listeners;
    }
}
