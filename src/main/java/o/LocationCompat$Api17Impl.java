package o;

/** The value that o.Api17ImplProvider gives and the location graph (o.getBearingAccuracyDegrees, o.DelayedTaskRunnable) takes; made with no arguments. */
public final class LocationCompat$Api17Impl {
}
