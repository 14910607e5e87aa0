package o;

/** A listener that an o.ForwardingListener forwards to. */
public interface ForwardedListener {
}
