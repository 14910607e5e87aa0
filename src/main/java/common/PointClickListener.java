package common;

import android.graphics.Point;
import android.view.View;

/**
 * Clicks pass the stored callback and point on; the clicked view is ignored.
 */
public final class PointClickListener implements View.OnClickListener {
    public final PointClickCallback callback;
    public final Point point;

    public PointClickListener(PointClickCallback callback, Point point) {
        this.callback = callback;
        this.point = point;
    }

    @Override
    public final void onClick(View view) {
        PointClickCallbackActions.onPointClicked(this.callback, this.point);
    }
}
