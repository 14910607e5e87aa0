package shared;

/** Base of the streams that EditableBase builds on (written from its callers; they call no member). */
public abstract class StreamBase<T> {
}
