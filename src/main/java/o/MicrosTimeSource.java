package o;

/**
 * A single-method source of the current time as a long.
 */
public interface MicrosTimeSource {
    long nowMicros();
}
