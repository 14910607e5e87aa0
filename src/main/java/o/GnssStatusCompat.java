package o;

/** A Dagger-provided type that o.UrgentDataFactory (and the component o.DelayedTaskRunnable) hands on; no member is called. */
public class GnssStatusCompat {
}
