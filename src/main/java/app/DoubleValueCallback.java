/*
 * Callback that receives a single double value.
 */
package app;

public interface DoubleValueCallback {

    void onValue(double value);
}
