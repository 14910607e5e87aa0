/*
 * Touch listener bound to one view and one point. Each touch event is handed, together with those
 * stored values, to contains.handleTouch, and its result becomes the consumed flag; the view
 * argument is ignored.
 */
package o;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

public final class SafeIterableMap
    implements android.view.View.OnTouchListener
{

    public final View view;
    public final Point point;

    public SafeIterableMap(View view1, Point point1)
    {
        view = view1;
        point = point1;
     
    }

    public final boolean onTouch(View view1, MotionEvent motionevent)
    {
        return contains.handleTouch(view, point, motionevent);
    }

}
