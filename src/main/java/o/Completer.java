package o;

/** Marker type of a completion callback. */
public interface Completer {
}
