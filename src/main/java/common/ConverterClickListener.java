package common;

import android.graphics.Point;
import android.view.View;

/**
 * Clicks pass the stored converter and point on; the clicked view is ignored.
 */
public final class ConverterClickListener implements View.OnClickListener {
    public final Converter converter;
    public final Point point;

    public ConverterClickListener(Converter converter, Point point) {
        this.converter = converter;
        this.point = point;
    }

    @Override
    public final void onClick(View view) {
        ConverterActions.onPointClicked(this.converter, this.point);
    }
}
