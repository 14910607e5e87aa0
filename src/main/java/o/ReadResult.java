package o;

/** Result of Synced.read (o/Synced). */
public interface ReadResult {
}
