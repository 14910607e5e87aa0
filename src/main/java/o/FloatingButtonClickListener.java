package o;

import android.app.Activity;
import android.view.View;

import so.plotline.insights.Modal.FloatingButton;

/** The debug button's tap captures the screen for the SDK's dashboard (AdOverlayManager.loadAndShow). */
public final class FloatingButtonClickListener implements View.OnClickListener {
    public final FloatingButton button;
    public final Activity activity;

    public FloatingButtonClickListener(FloatingButton button, Activity activity) {
        this.button = button;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdOverlayManager.loadAndShow(button, activity);
    }
}
