/*
 * Hosts one native progress bar inside a frame layout and applies buffered properties to it in a
 * batch. The plain setters only record values. setStyle must run first to create the bar, and
 * update() then pushes indeterminate mode, tint, progress and visibility onto it.
 */
package o;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.views.progressbar.ReactProgressBarViewManager;

public class ProgressBarContainer extends FrameLayout {
    private ProgressBar progressBar;
    private boolean indeterminate = true;
    private boolean animating = true;
    private double progress;
    private Integer color;

    public ProgressBarContainer(Context context) {
        super(context);
    }

    public void setStyle(String progressBarStyle) {
        int style = ReactProgressBarViewManager.getStyleFromString(progressBarStyle);
        progressBar = ReactProgressBarViewManager.createProgressBar(getContext(), style);
        // update() scales progress onto 0..1000, so a fraction of 0.25 becomes 250.
        progressBar.setMax(1000);

        // A new style replaces the previous bar rather than adding a second child.
        this.removeAllViews();
        addView(progressBar, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ));
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public void update() {
        // Before setStyle has run there is no bar to configure.
        if (progressBar == null) {
            throw new JSApplicationIllegalArgumentException("setStyle() not called");
        }
        progressBar.setIndeterminate(indeterminate);
        // Indeterminate mode is set before tinting, because applyColor picks the drawable to tint
        // by that mode.
        applyColor(progressBar);
        progressBar.setProgress((int) (progress * 1000));
        if (animating) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    private void applyColor(ProgressBar progressBar) {
        Drawable drawable = progressBar.isIndeterminate() ? progressBar.getIndeterminateDrawable() : progressBar.getProgressDrawable();

        if (drawable == null) {
            return;
        }

        if (color != null) {
            // SRC_IN keeps the drawable's shape and replaces its colour; a null colour removes any
            // earlier tint instead.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else {
            drawable.clearColorFilter();
        }
    }
}
