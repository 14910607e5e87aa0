package o;

/** Supertype of onShuffleModeChanged (o/onShuffleModeChanged); no members. */
public interface onRepeatModeChanged<F> {
}
