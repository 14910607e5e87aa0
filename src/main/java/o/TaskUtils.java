package o;

/** Task helpers handed to o.ConnectivityManagerCompat$Api16Impl. */
public interface TaskUtils {
}
