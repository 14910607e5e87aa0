/*
 * Forwards a dialog cancel to PlotlineDialog.dispatchCancel for the dialog given when built,
 * ignoring the callback's own argument.
 */
package o;

import android.content.DialogInterface;

public final class PlotlineCancelListener implements DialogInterface.OnCancelListener {
    public final PlotlineDialog dialog;

    public PlotlineCancelListener(PlotlineDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        PlotlineDialog.dispatchCancel(this.dialog);
    }
}
