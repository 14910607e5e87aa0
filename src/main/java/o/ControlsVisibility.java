package o;

import android.view.View;

import com.alneren.video.controls.views.FCPlayerControls;

/**
 * The video controls' visibility (FCPlayerControls): which of their views show, and the auto-hide
 * that fades the controls out once their show timeout has passed; a click or scrub fades them back in.
 */
public class ControlsVisibility {
    private final FCPlayerControls controls;
    private final Runnable hideAction = () -> setShowing(false);
    private boolean animationEnabled;
    private boolean showing = true;
    private boolean attached;

    public ControlsVisibility(FCPlayerControls controls) {
        this.controls = controls;
    }

    public void setViewVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public boolean isVisible() {
        return showing;
    }

    public void onAttached() {
        attached = true;
    }

    public void onDetached() {
        attached = false;
        controls.animate().cancel();
    }

    /** Shows the controls and hides them again after the show timeout (never for a timeout of 0 or less). */
    public void resetAutoHide() {
        cancelAutoHide();
        setShowing(true);
        if (attached && controls.getShowTimeoutMs() > 0) {
            controls.postDelayed(hideAction, controls.getShowTimeoutMs());
        }
    }

    public void cancelAutoHide() {
        controls.removeCallbacks(hideAction);
    }

    private void setShowing(boolean show) {
        showing = show;
        if (animationEnabled) {
            controls.animate().alpha(show ? 1f : 0f);
        } else {
            controls.setAlpha(show ? 1f : 0f);
        }
    }
}
