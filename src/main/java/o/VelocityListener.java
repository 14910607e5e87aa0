/*
 * Receives events for a MeasuredItem, with or without an extra int argument.
 */
package o;

public interface VelocityListener {
    void onEvent(MeasuredItem item);

    void onEvent(MeasuredItem item, int i);
}
