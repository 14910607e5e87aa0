package o;

/** The kind of value an o.ValueStore holds and hands its subscribers. */
public interface ValueStoreEvent {
}
