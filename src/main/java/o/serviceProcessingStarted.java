package o;

/** A dependency of an o.ComponentActivity$ExtraData. */
public interface serviceProcessingStarted {
}
