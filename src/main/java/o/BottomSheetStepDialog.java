package o;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A flow's bottom-sheet step: its layout in a sheet at the bottom of the screen. Swiping it away,
 * back or a tap outside cancels it, which the listener hears as the step's default action. No dialog
 * when no view can be made of the step.
 */
public class BottomSheetStepDialog extends BottomSheetDialog {

    public BottomSheetStepDialog(Activity activity) {
        super(activity, PlotlineResourceIds.Styles.plotline_modal);
    }

    public static BottomSheetStepDialog create(Activity activity, FlowStep builder, FlowEvents.EventListener2 listener) {
        View content = OverlayViewFactory.createRootView(activity, builder, listener);
        if (content == null) {
            return null;
        }
        return ModalStepDialog.withStep(new BottomSheetStepDialog(activity), content, builder, listener);
    }
}
