package o;

/** The result that an o.CancelSignal carries in o.ConfigurationCompat$Api24Impl. */
public interface TypefaceResult {
}
