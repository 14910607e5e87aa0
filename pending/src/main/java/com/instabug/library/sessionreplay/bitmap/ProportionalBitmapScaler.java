/*
 * Shrinks replay bitmaps while keeping their aspect ratio: scale computes a target width and
 * height from the source size and asks Bitmap.createScaledBitmap for a filtered copy at that size.
 */
package com.instabug.library.sessionreplay.bitmap;

import android.graphics.Bitmap;

import kotlin.Pair;

import runtime.Guards;
import runtime.Marker;
import runtime.MathUtils;
import runtime.Tuples;

public final class ProportionalBitmapScaler implements BitmapScaler {

    /**
     * Lower bound checked against each quarter-size side; the masked constructor sets it to 400
     * when bit 1 of the mask is set.
     */
    private final int maxSize;

    public ProportionalBitmapScaler(int i) {
        this.maxSize = i;
    }

    public ProportionalBitmapScaler(int i, int i2, Marker marker) {
        this((i2 & 1) != 0 ? 400 : i);
    }

    @Override
    public Bitmap scale(Bitmap bitmap) {
        Guards.checkParameter(bitmap, "bitmap");

        Pair pair = computeScaledSize(bitmap.getWidth(), bitmap.getHeight());
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(
                bitmap,
                ((Number) pair.getFirst()).intValue(),
                ((Number) pair.getSecond()).intValue(),
                true);

        Guards.checkExpression(createScaledBitmap, "createScaledBitmap(bitma\u2026st, newSize.second, true)");
        return createScaledBitmap;
    }

    // Quarter size by default; if a quarter side falls below maxSize, scale by maxSize over the larger side instead.
    private final Pair computeScaledSize(int i, int i2) {
        double d = i;
        double d2 = 0.25d * d;
        double d3 = i2;
        double d4 = 0.25d * d3;
        double d5 = (double) this.maxSize;
        // E.g. maxSize 400 and a 1080x1920 source: the quarters are 270x480, and 270 is under 400,
        // so the factor is 400/1920 and the result is 225x400. A 2000x4000 source stays at its
        // 500x1000 quarter.
        if (d2 < d5 || d4 < d5) {
            double max = d5 / ((double) MathUtils.max(i, i2));
            d2 = d * max;
            d4 = max * d3;
        }
        // Casting truncates, so fractional sizes round toward zero.
        return Tuples.pairOf((int) d2, (int) d4);
    }
}
