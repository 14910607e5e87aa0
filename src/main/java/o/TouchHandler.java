/*
 * Contract for a touch-driven component: it exposes an animatable and a touch target, and it takes
 * dispatched targets and motion events.
 */
package o;

import android.graphics.drawable.Animatable;
import android.view.MotionEvent;

public interface TouchHandler {
    Animatable getAnimatable();

    void isLogoutPending();

    void onXdkEvent();

    TouchTarget getTouchEvent();

    void dispatch(TouchTarget target);

    boolean onTouchEvent(MotionEvent motionEvent);
}
