/*
 * Robolectric check, drawn with native graphics so real pixels land in a bitmap, that
 * RoundedBorderLayout paints its stroke over its fill along the edge and leaves the fill showing
 * in the middle.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The rounded, notched outline draws its stroke over its fill, the whole stroke width showing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedBorderLayoutTest {
    @Test
    public void theStrokeShowsItsFullWidthOverTheFill() {
        RoundedBorderLayout layout = new RoundedBorderLayout(RuntimeEnvironment.getApplication());
        layout.setStrokeWidth(8f);
        layout.setStrokeColor(Color.RED);
        layout.setFillColor(Color.BLUE);
        layout.setCornerRadius(10f);
        layout.setNotchRadius(5f);
        // The layout is measured and laid out at exactly 200 by 100 px so the bitmap below matches
        // the view's bounds.
        layout.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 200, 100);
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));

        // The top edge's stroke spans y 0 to 8; y 6 is its inner half.
        assertEquals(Color.RED, bitmap.getPixel(100, 6));
        // The centre, 50 px from the top and bottom edges, lies well inside the 8 px stroke, so it
        // shows only the fill.
        assertEquals(Color.BLUE, bitmap.getPixel(100, 50));
    }
}
