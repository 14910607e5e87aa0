/*
 * Supplies colors from a fixed four-entry list of ARGB ints, by wrapped index, as a ColorDrawable,
 * or at random.
 */
package o;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.List;
import java.util.Random;

public final class ColorPalette {
    private static final List<Integer> COLORS = java.util.Arrays.asList(new Integer[]{Integer.valueOf((int) 4293281462L), Integer.valueOf((int) 4288230399L), Integer.valueOf((int) 4278249164L), Integer.valueOf((int) 4278242559L)});

    public static final int colorAt(int i) {
        List<Integer> list = COLORS;
        // Indices wrap by modulo, so 5 maps to entry 1. A negative index leaves a negative
        // remainder, and get then throws.
        return list.get(i % list.size()).intValue();
    }

    public static final Drawable colorDrawableAt(int i) {
        return new ColorDrawable(colorAt(i));
    }

    public static final int randomColor() {
        return COLORS.get(new Random().nextInt(COLORS.size())).intValue();
    }
}
