package o;

/** The parent of an o.ConfigurationCompat$Api24Impl. */
public interface UserHandleCompat$Api24Impl {
}
