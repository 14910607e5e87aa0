package common;

import android.graphics.Point;

/** The host of common.PointClickListener's click: it hands the point to the callback the listener captured. */
public interface PointClickCallbackActions {
    static void onPointClicked(PointClickCallback callback, Point point) {
        callback.onPointClicked(point);
    }
}
