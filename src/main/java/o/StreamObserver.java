package o;

/** What takes a stream's values of type T (the observers that o.ObservableBase's subclasses subscribe). */
public interface StreamObserver<T> {
}
