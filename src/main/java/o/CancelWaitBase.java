package o;

/** A wait that can be cancelled through the configuration it watches (o.ConfigurationCompat$Api24Impl). */
abstract class CancelWaitBase {
    abstract CancellableCallback getConfiguration();
}
