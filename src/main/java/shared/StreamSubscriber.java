package shared;

/** Receives a stream's values (written from its caller EditableBase; it calls no member). */
public interface StreamSubscriber<T> {
}
