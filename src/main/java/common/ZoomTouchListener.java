/*
 * Passes each touch event to ZoomView.processTouch together with the scale detector. It returns
 * that result, which tells the view framework whether the event was consumed.
 */
package common;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.app.dream11.pdfviewer.ZoomView;

public final class ZoomTouchListener implements View.OnTouchListener
{
    public final ZoomView zoomView;
    public final ScaleGestureDetector detector;
    
    public ZoomTouchListener(final ZoomView zoomView, final ScaleGestureDetector detector) {
        this.zoomView = zoomView;
        this.detector = detector;
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        return ZoomView.processTouch(this.zoomView, this.detector, motionEvent);
    }
}
