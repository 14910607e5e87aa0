package o;

/** A state value, made by its Factory (o/PlaybackStateProvider). */
public interface StateValue {
    /** Makes a new state value. */
    interface Factory {
        StateValue create();
    }
}
