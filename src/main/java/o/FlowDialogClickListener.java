package o;

import android.view.View;

import so.plotline.insights.FlowViews.FlowDialog;

public final class FlowDialogClickListener implements View.OnClickListener {
    public final FlowDialog flowDialog;

    public FlowDialogClickListener(FlowDialog flowDialog) {
        this.flowDialog = flowDialog;
    }

    /**
     * Every click is forwarded to FlowDialog.notifyListenerOf on the instance given at construction. The clicked
     * View is ignored.
     */
    @Override 
    public final void onClick(View view) {
        FlowDialog.notifyListenerOf(this.flowDialog);
    }
}
