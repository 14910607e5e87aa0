/*
 * Listener for frame ticks, state changes, and start, stop, reset and completion events.
 */
package o;

public interface FrameCallback {

    void onStateChanged(FrameState state);

    void onFrame();

    void onStart();

    void onStop();

    void onReset();

    void onComplete();
}
