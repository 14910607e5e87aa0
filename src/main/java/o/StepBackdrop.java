/*
 * Adds one full-screen layer to the activity's decor view when the step asks for a backdrop, and
 * takes it off again. The shown flag stops show() from stacking a second layer. When target is set
 * before show(), the layer is a TooltipOverlayView built around that rectangle; otherwise it is a
 * plain view filled with the colour.
 */
package o;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import so.plotline.insights.FlowViews.TooltipViews.TooltipOverlayView;

/**
 * The dimmed layer behind a step that asks for one (showBackdrop, in backdropColor), over the
 * activity's screen; an anchored step's layer leaves its element (target) uncovered.
 */
public class StepBackdrop {
    public final Activity activity;
    public final FlowStep builder;
    public RectF target;
    public View view;
    public boolean shown;

    public StepBackdrop(Activity activity, FlowStep builder) {
        this.activity = activity;
        this.builder = builder;
    }

    public void show() {
        if (!builder.showBackdrop || shown) {
            return;
        }
        // A missing or invalid backdropColor falls back to 0x80000000.
        int color = ColorValidator.isValid(builder.backdropColor) ? Color.parseColor(builder.backdropColor) : 0x80000000;
        if (target != null) {
            view = new TooltipOverlayView(activity, target, 2, ViewUtils2.dpToPx(4), color, ViewUtils2.dpToPx(8));
        } else {
            view = new View(activity);
            view.setBackgroundColor(color);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shown = true;
    }

    public void remove() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // This is cleared even when no view was ever attached, so a later show() always adds a
        // fresh layer.
        shown = false;
    }
}
