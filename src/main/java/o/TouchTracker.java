/*
 * Turns touch drags into an accumulated rotation reported to a listener, and forwards single taps.
 * Gesture events pass through a GestureDetector to the overrides here, and onDown records the
 * start point. Each onScroll divides the pixel delta by scale, rotates it by the latest roll angle
 * from onOrientationChange, and adds it to the shared rotation point.
 */
package o;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TouchTracker extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, OrientationCallbacks.OrientationListener {
    private final GestureDetector gestureDetector;
    private final Listener listener;
    private final float scale;
    private final PointF lastPoint = new PointF();
    private final PointF rotation = new PointF();
    /**
     * Starts at pi until the first orientation update. It is volatile so a value written by
     * onOrientationChange is visible to onScroll.
     */
    private volatile float angle = 3.1415927f;

    public interface Listener {
        void onRotate(PointF pointF);

        boolean onSingleTapUp();
    }

    public TouchTracker(Context context, Listener listener, float scale) {
        this.listener = listener;
        this.scale = scale;
        this.gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        this.lastPoint.set(motionEvent.getX(), motionEvent.getY());
        // Returning true lets the GestureDetector go on to report scrolls and taps for this
        // gesture.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        float x = (motionEvent2.getX() - this.lastPoint.x) / this.scale;
        float y = (motionEvent2.getY() - this.lastPoint.y) / this.scale;
        this.lastPoint.set(motionEvent2.getX(), motionEvent2.getY());
        // Rotate the drag by the current roll angle before applying it.
        double d = this.angle;
        float cos = (float) Math.cos(d);
        float sin = (float) Math.sin(d);
        // With angle 0 this subtracts x from rotation.x and adds y to rotation.y. With the initial
        // angle of pi, both signs flip.
        this.rotation.x -= (cos * x) - (sin * y);
        PointF pointF = this.rotation;
        pointF.y += (x * sin) + (y * cos);
        // Clamps the vertical component to plus or minus 45, so a long drag stops there while x
        // keeps growing.
        pointF.y = Math.max(-45.0f, Math.min(45.0f, pointF.y));
        // The same PointF instance is passed on every call and is changed by later scrolls.
        this.listener.onRotate(this.rotation);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return this.listener.onSingleTapUp();
    }

    @Override
    public void onOrientationChange(float[] matrix, float roll) {
        this.angle = -roll;
    }
}
