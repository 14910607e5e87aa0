/*
 * Interface adding nothing to BaseObservableField$DependencyCallback; it gives that callback a
 * second name.
 */
package o;

public interface PropertyChangeCallback extends BaseObservableField$DependencyCallback {
}
