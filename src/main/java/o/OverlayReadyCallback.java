package o;

import android.os.AsyncTask;

import internal.PlotlineSdk;

/**
 * Shows a step once its dialog is made: the backdrop, then the dialog, and saves the show; a step
 * with dismissAfter closes by itself after that many milliseconds. A step of which no dialog could
 * be made is not shown and leaves the screen free for the next one.
 */
public class OverlayReadyCallback implements AdOverlayManager.DialogCallback {
    public final AdOverlayManager.ActionHandler handler;
    public final FlowStep builder;

    public OverlayReadyCallback(AdOverlayManager.ActionHandler handler, FlowStep builder) {
        this.handler = handler;
        this.builder = builder;
    }

    @Override
    public void onReady(AdOverlayManager.DialogHandle handle, StepBackdrop overlay) {
        AdOverlayManager manager = AdOverlayManager.getInstance();
        if (handle == null) {
            PlotlineSdk.getInstance().setOverlayActive(Boolean.FALSE);
            return;
        }
        manager.dialogHandle = handle;
        overlay.show();
        handle.show();
        FlowSession session = PlotlineSdk.getInstance().getSession();
        PlotlineRequests.saveFlowAction(session.id, builder.stepId, session.type, "show", "", false);
        if (builder.dismissAfter > 0) {
            manager.pendingTask = new DelayedTask(() -> handle.forwardEvent(builder.stepId, null, null, null, null, true, true), builder.dismissAfter);
            manager.pendingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
