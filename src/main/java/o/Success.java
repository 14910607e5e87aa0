/*
 * Exposes one shared SuccessValue, built by SuccessValues.createDefault() on initialization.
 */
package o;

public interface Success {
    public static final SuccessValue DEFAULT = SuccessValues.createDefault();
}
