/*
 * Full-screen dialog that hosts a view built from a FlowStep. create inflates the base layout,
 * stores the step and listener, builds the content through OverlayViewFactory and returns null
 * when no content is built. setContent styles the container from the step's background colour and
 * corner radius and then adds the child. Cancelling the dialog reports the step id to the listener
 * through PlotlineCancelListener.
 */
package o;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class PlotlineDialog extends Dialog {

    public FlowEvents.EventListener2 listener;
    public FlowStep builder;

    public static void dispatchCancel(PlotlineDialog dialog){
        dialog.notifyListener();
    }

    public PlotlineDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View main = LayoutInflater.from(context).inflate(PlotlineResourceIds.Layouts.plotline_full_page_dialog, null);
        setContentView(main);
        setOnCancelListener(new PlotlineCancelListener(this));
        // The animation style is set on the window attributes once the content view is in place.
        getWindow().getAttributes().windowAnimations = PlotlineResourceIds.Styles.plotline_dialog_animation;
    }

    private void notifyListener(){
        FlowEvents.EventListener2 listener = this.listener;
        if(listener != null){
            // The step id is read from builder, so setBuilder must have run before a cancel; the
            // other arguments are nulls and the flags false, true.
            listener.onAction(builder.stepId, null, null, null, null, false, true);
        }
    }

    public void setBuilder(FlowStep builder){
        this.builder = builder;
    }

    public void setListener(FlowEvents.EventListener2 listener){
        this.listener = listener;
    }

    public static PlotlineDialog create(Activity context, FlowStep layoutInfo, FlowEvents.EventListener2 listener){
        PlotlineDialog dialog = new PlotlineDialog(context);
        // Builder and listener are stored before the content is added, because setContent reads
        // the builder and a cancel reports through the listener.
        dialog.setBuilder(layoutInfo);
        dialog.setListener(listener);
        View content = OverlayViewFactory.createRootView(context, layoutInfo, listener);
        // With no content the dialog is dropped and null is returned, so callers must check the
        // result.
        if(content == null){
            return null;
        }
        dialog.setContent(content);
        return dialog;
    }

    public void dismissSafely(){
        try {
            dismiss();
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    public void setContent(View child) {
        LinearLayout view = findViewById(PlotlineResourceIds.Ids.ll_dialog_layout);
        // Without a builder the child is never added and the dialog dismisses itself.
        if (builder != null) {
            if (!android.text.TextUtils.isEmpty(builder.layout.styleProps.backgroundColor)) {
                int background = Color.parseColor(builder.layout.styleProps.backgroundColor);
                view.setBackgroundColor(background);
            }
            // The rounded drawable replaces the plain colour set just above; for a radius of 8 the
            // top-left and top-right corners get dpToPx(8) on both axes.
            if(builder.layout.styleProps.cornerRadius.intValue() != 0
                    && !android.text.TextUtils.isEmpty(builder.layout.styleProps.backgroundColor)){
                float radius = ViewUtils2.dpToPx((float)builder.layout.styleProps.cornerRadius.intValue());
                // only the top corners are rounded
                float[] radii = {radius, radius, radius, radius, 0, 0, 0, 0};
                ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
                drawable.getPaint().setColor(Color.parseColor(builder.layout.styleProps.backgroundColor));
                view.setBackground(drawable);
            }
            view.addView(child);
        } else dismissSafely();
    }
}
