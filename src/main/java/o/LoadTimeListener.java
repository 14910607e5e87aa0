/*
 * Callback that receives one measured load duration in milliseconds.
 */
package o;

public interface LoadTimeListener {
    void onLoadTime(long elapsedMs);
}
