package o;

import android.app.Activity;
import android.graphics.RectF;
import android.view.View;

/**
 * Makes an anchored step's dialog (a tooltip) once its element is found: next to the element, whose
 * place the backdrop leaves uncovered. Without the element on screen, or when no view can be made
 * of the step, the callback gets no dialog and the step is not shown.
 */
public class AnchoredStepCallback implements FlowService.ElementCallback {
    public final AdOverlayManager.DialogCallback callback;
    public final StepBackdrop overlay;
    public final FlowStep builder;
    public final Activity activity;
    public final AdOverlayManager.ActionHandler actionHandler;
    public final AdOverlayManager.EventListener eventListener;

    public AnchoredStepCallback(AdOverlayManager.DialogCallback callback, StepBackdrop overlay, FlowStep builder, Activity activity,
                                AdOverlayManager.ActionHandler actionHandler, AdOverlayManager.EventListener eventListener) {
        this.callback = callback;
        this.overlay = overlay;
        this.builder = builder;
        this.activity = activity;
        this.actionHandler = actionHandler;
        this.eventListener = eventListener;
    }

    @Override
    public void onElement(View element) {
        if (element == null || activity.isFinishing()) {
            callback.onReady(null, null);
            return;
        }
        RectF target = ViewUtils2.getRectInWindow(element);
        final TooltipStepDialog tooltip = TooltipStepDialog.create(activity, builder, eventListener, target);
        if (tooltip == null) {
            callback.onReady(null, null);
            return;
        }
        overlay.target = target;
        callback.onReady(new AdOverlayManager.DialogHandle() {
            @Override
            public void show() {
                tooltip.show();
            }

            @Override
            public boolean isShowing() {
                return tooltip.isShowing();
            }

            @Override
            public void dismiss() {
                tooltip.dismiss();
            }

            @Override
            public void forwardEvent(String stepId, String elementId, String action, String value, String platform, boolean dismiss, boolean useDefault) {
                eventListener.onEvent(stepId, elementId, action, value, platform, dismiss, useDefault);
            }
        }, overlay);
    }
}
