package o;

import android.view.View;

/**
 * Forwards every click to the secondary-click handler of the stored target.
 */
public final class SecondaryClickForwarder implements View.OnClickListener {
    public final ClickTarget target;

    public SecondaryClickForwarder(ClickTarget target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ClickTarget.onSecondaryClick(this.target);
    }
}
