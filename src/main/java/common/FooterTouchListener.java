/*
 * Touch listener that passes each motion event, with the stored controller, to
 * TouchController.handleTouch and returns its result, which tells the view whether the event was
 * consumed.
 */
package common;

import android.view.MotionEvent;
import android.view.View;

public final class FooterTouchListener implements View.OnTouchListener {
    public final TouchController appearance;

    public FooterTouchListener(TouchController controller) {
        this.appearance = controller;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return TouchController.handleTouch(this.appearance, motionEvent);
    }
}
