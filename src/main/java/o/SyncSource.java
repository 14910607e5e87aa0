package o;

/** Source that Synced reads (o/Synced). */
public interface SyncSource {
}
