package o;

/** Asynchrony handed to o.ConnectivityManagerCompat$Api16Impl. */
public interface Asynchrony {
}
