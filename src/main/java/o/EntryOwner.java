package o;

/** Owner that a PooledEntry is handed to (o/PooledEntry). */
public interface EntryOwner {
}
