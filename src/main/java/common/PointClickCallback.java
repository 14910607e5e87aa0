package common;

import android.graphics.Point;

/** What common.PointClickListener hands its point to on a click. */
public interface PointClickCallback {
    void onPointClicked(Point point);
}
