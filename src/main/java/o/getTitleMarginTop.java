package o;

import android.view.View;

/**
 * Forwards every click to the secondary-click handler of the stored title view.
 */
public final class getTitleMarginTop implements View.OnClickListener {
    public final getTitleTextView titleView;

    public getTitleMarginTop(getTitleTextView titleView) {
        this.titleView = titleView;
    }

    @Override
    public final void onClick(View view) {
        getTitleTextView.onSecondaryClick(this.titleView);
    }
}
