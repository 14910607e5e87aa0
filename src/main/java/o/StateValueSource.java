package o;

/** Source of state values (o/PlaybackStateProvider). */
public interface StateValueSource {
    StateValue get();
}
