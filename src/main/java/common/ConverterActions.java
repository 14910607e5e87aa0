package common;

import android.graphics.Point;

/** The host of common.ConverterClickListener's click: it hands the point to the converter the listener captured. */
public interface ConverterActions {
    static void onPointClicked(Converter converter, Point point) {
        converter.onPointClicked(point);
    }
}
