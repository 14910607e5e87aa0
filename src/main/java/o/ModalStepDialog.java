package o;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

/**
 * A flow's modal step: its layout in the middle of the screen. Back or a tap outside cancels it,
 * which the listener hears as the step's default action. No dialog when no view can be made of the
 * step.
 */
public class ModalStepDialog extends Dialog {

    public ModalStepDialog(Activity activity) {
        super(activity, PlotlineResourceIds.Styles.plotline_modal_transparent);
    }

    public static ModalStepDialog create(Activity activity, FlowStep builder, FlowEvents.EventListener2 listener) {
        View content = OverlayViewFactory.createRootView(activity, builder, listener);
        if (content == null) {
            return null;
        }
        ModalStepDialog dialog = withStep(new ModalStepDialog(activity), content, builder, listener);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /** The step's view becomes the dialog's content; cancelling the dialog is the step's default action. */
    static <T extends Dialog> T withStep(T dialog, View content, FlowStep builder, FlowEvents.EventListener2 listener) {
        dialog.setContentView(content);
        dialog.setOnCancelListener(d -> listener.onAction(builder.stepId, null, null, null, null, false, true));
        return dialog;
    }
}
