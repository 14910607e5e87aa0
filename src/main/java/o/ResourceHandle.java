package o;

/** A handle on a resource: the value that o.ObservableBase's observers take. */
public interface ResourceHandle {
}
