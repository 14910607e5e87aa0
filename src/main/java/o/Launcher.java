/*
 * Contract with a single check, isReady, that reports whether an implementation is ready.
 */
package o;

public interface Launcher {
    boolean isReady();
}
