package common;

import android.graphics.Point;

/** What common.ConverterClickListener hands its point to on a click. */
public interface Converter {
    void onPointClicked(Point point);
}
