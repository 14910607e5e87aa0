/*
 * Makes an inflated floating button draggable inside its parent while still clickable. It handles
 * its own touches: a press records the start point, and moves reposition it within the parent's
 * margins and report each position. A release that barely moved counts as a click.
 */
package so.plotline.insights.Modal;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import o.PlotlineResourceIds;

public class FloatingButton extends LinearLayout implements View.OnTouchListener {

    public float downRawX, downRawY, touchOffsetX, touchOffsetY;
    public OnPositionChangeListener positionListener;

    public interface OnPositionChangeListener {
        void onPositionChanged(float x, float y);
    }
    public FloatingButton(Context context, OnPositionChangeListener listener) {
        super(context);
        positionListener = listener;
        inflate(getContext(), PlotlineResourceIds.Layouts.plotline_floating_button_layout,this);
        setupTouchListener();
    }

    public final void setupTouchListener() {
        this.setOnTouchListener(this);
    }



    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // The cast assumes the layout params carry margins; any other params type throws here.
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = e.getRawX();
                downRawY = e.getRawY();
                // This offset makes each move place the view at its start position plus the
                // finger's travel, keeping the grab point under the finger.
                touchOffsetX = v.getX() - downRawX;
                touchOffsetY = v.getY() - downRawY;
                return true;
            case MotionEvent.ACTION_MOVE:
                int viewWidth = v.getWidth();
                int viewHeight = v.getHeight();
                View viewParent = (View) v.getParent();
                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();

                float newX = e.getRawX() + touchOffsetX;
                newX = Math.max(margin.leftMargin, newX);
                // Example: parent width 1080, view width 200 and right margin 16 cap x at 864. If
                // the view plus its margins is wider than the parent, the min wins.
                newX = Math.min(parentWidth - viewWidth - margin.rightMargin, newX);

                float newY = e.getRawY() + touchOffsetY;
                newY = Math.max(margin.topMargin, newY);
                newY = Math.min(parentHeight - viewHeight - margin.bottomMargin, newY);

                if (positionListener != null) {
                    positionListener.onPositionChanged(newX, newY);
                }

                // Zero duration moves the view at once; the listener has already received the
                // clamped position.
                v.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();
                return true;
            case MotionEvent.ACTION_UP:
                float upRawX = e.getRawX();
                float upRawY = e.getRawY();
                float upDX = upRawX - downRawX;
                float upDY = upRawY - downRawY;

                // Under 10 px of travel on both axes counts as a tap and goes through
                // performClick.
                if (Math.abs(upDX) < 10 && Math.abs(upDY) < 10) { // Check if it's a click
                    return performClick();
                } else {
                    return true;
                }
            default:
                return super.onTouchEvent(e);
        }
    }
}
