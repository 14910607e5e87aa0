package o;

import android.view.View;

import so.plotline.insights.FlowViews.c;

public final class FlowDialogClickListener implements View.OnClickListener {
    public final c flowDialog;

    public FlowDialogClickListener(c flowDialog) {
        this.flowDialog = flowDialog;
    }

    /**
     * Every click is forwarded to c.valueOf on the instance given at construction. The clicked
     * View is ignored.
     */
    @Override 
    public final void onClick(View view) {
        c.valueOf(this.flowDialog);
    }
}
