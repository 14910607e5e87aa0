package o;

/** A signal carrying results of type T that can be cancelled (o.ConfigurationCompat$Api24Impl). */
public interface CancelSignal<T> extends CancellableCallback<T> {
}
