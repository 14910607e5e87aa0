package o;

/** An object that forwards to a delegate (o.ForwardingMapEntry, o.DelegatingIterator); shows as its delegate. */
public abstract class DelegatingObject {
    protected DelegatingObject() {
    }

    protected abstract Object delegate();

    @Override
    public String toString() {
        return delegate().toString();
    }
}
