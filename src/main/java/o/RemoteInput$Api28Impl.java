package o;

/** Base class of stopForeground (o/stopForeground), generic in its value type. */
public abstract class RemoteInput$Api28Impl<V> {
}
