package o;

import android.view.View;

/**
 * Forwards every click to the primary-click handler of the stored target.
 */
public final class PrimaryClickForwarder implements View.OnClickListener {
    public final ClickTarget target;

    public PrimaryClickForwarder(ClickTarget target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ClickTarget.onPrimaryClick(this.target);
    }
}
