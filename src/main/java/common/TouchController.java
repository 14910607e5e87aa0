package common;

import android.view.MotionEvent;

/** What common.FooterTouchListener hands its touches to; its result says whether the touch is consumed. */
public interface TouchController {
    boolean handleTouch(MotionEvent motionEvent);

    static boolean handleTouch(TouchController controller, MotionEvent motionEvent) {
        return controller.handleTouch(motionEvent);
    }
}
