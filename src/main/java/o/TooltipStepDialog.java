package o;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * A flow's tooltip step: its layout next to its element (target, in window coordinates), below it,
 * or above it for position TOP. The screen behind stays undimmed; back or a tap outside cancels it,
 * which the listener hears as the step's default action. No dialog when no view can be made of the
 * step.
 */
public class TooltipStepDialog extends Dialog {

    public TooltipStepDialog(Activity activity) {
        super(activity, PlotlineResourceIds.Styles.plotline_modal_transparent);
    }

    public static TooltipStepDialog create(Activity activity, FlowStep builder, FlowEvents.EventListener2 listener, RectF target) {
        View content = OverlayViewFactory.createRootView(activity, builder, listener);
        if (content == null) {
            return null;
        }
        TooltipStepDialog dialog = ModalStepDialog.withStep(new TooltipStepDialog(activity), content, builder, listener);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.x = (int) target.left;
        if ("TOP".equals(builder.position)) {
            params.gravity = Gravity.BOTTOM | Gravity.START;
            params.y = ViewUtils2.getActivityHeight(activity) - (int) target.top;
        } else {
            params.gravity = Gravity.TOP | Gravity.START;
            params.y = (int) target.bottom;
        }
        params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }
}
