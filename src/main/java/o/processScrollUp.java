/*
 * Detects single taps from a stream of MotionEvents. A press records its time and position.
 * Movement beyond the scaled touch slop on either axis, or a cancel, drops the tap. A release
 * still within slop and within the long-press timeout calls the listener. reset clears the
 * listener and the state, while resetState keeps the listener.
 */
package o;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class processScrollUp {
    float downX;
    float downY;
    long downTime;
    boolean isPressed;
    boolean isTapCandidate;
    TapListener listener;
    final float touchSlop;

    public interface TapListener {
        boolean onTap();
    }

    public processScrollUp(Context context) {
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        reset();
    }

    public static processScrollUp create(Context context) {
        return new processScrollUp(context);
    }

    public void reset() {
        this.listener = null;
        resetState();
    }

    public void resetState() {
        this.isPressed = false;
        this.isTapCandidate = false;
    }

    public void setListener(TapListener listener) {
        this.listener = listener;
    }

    public boolean isPressed() {
        return this.isPressed;
    }

    /**
     * Action codes match MotionEvent: 0 down, 1 up, 2 move, 3 cancel; any other code changes
     * nothing, and every event returns true.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // Each axis is checked on its own: with a slop of 8, a press at (100,100)
                    // followed by a move to (105,109) drops the tap, since 9 > 8 on y.
                    if (Math.abs(motionEvent.getX() - this.downX) > this.touchSlop || Math.abs(motionEvent.getY() - this.downY) > this.touchSlop) {
                        this.isTapCandidate = false;
                    }
                } else if (action == 3) {
                    this.isPressed = false;
                    this.isTapCandidate = false;
                }
            } else {
                this.isPressed = false;
                if (Math.abs(motionEvent.getX() - this.downX) > this.touchSlop || Math.abs(motionEvent.getY() - this.downY) > this.touchSlop) {
                    this.isTapCandidate = false;
                }
                // The release position is checked against slop again before this test, since no
                // move event may have arrived. The return value of onTap is ignored, and the flag
                // is cleared afterwards either way.
                if (this.isTapCandidate && motionEvent.getEventTime() - this.downTime <= ViewConfiguration.getLongPressTimeout() && this.listener != null) {
                    this.listener.onTap();
                }
                this.isTapCandidate = false;
            }
        } else {
            this.isPressed = true;
            this.isTapCandidate = true;
            this.downTime = motionEvent.getEventTime();
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
        }
        return true;
    }
}
