package o;

/** Supertype of PropertyChangeCallback (o/PropertyChangeCallback); adds no members. */
public interface BaseObservableField$DependencyCallback {
}
