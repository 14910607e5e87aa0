package o;

import android.view.View;

/**
 * Forwards every click to the primary-click handler of the stored title view.
 */
public final class getTitleMarginEnd implements View.OnClickListener {
    public final getTitleTextView titleView;

    public getTitleMarginEnd(getTitleTextView titleView) {
        this.titleView = titleView;
    }

    @Override
    public final void onClick(View view) {
        getTitleTextView.onPrimaryClick(this.titleView);
    }
}
