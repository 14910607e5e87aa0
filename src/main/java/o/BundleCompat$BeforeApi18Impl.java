package o;

/** A dependency of an o.ComponentActivity$ExtraData. */
public interface BundleCompat$BeforeApi18Impl {
}
