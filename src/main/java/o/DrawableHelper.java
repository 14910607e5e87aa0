/*
 * Static drawable helpers: copying state from one drawable to another, applying a property set,
 * wiring draw and transform callbacks, scaling a color's alpha, and mapping a color's alpha to a
 * PixelFormat opacity constant.
 */
package o;

import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.DrawableProperties;
import com.facebook.drawee.drawable.TransformAwareDrawable;
import com.facebook.drawee.drawable.TransformCallback;

public class DrawableHelper {

    public static void copyProperties(Drawable drawable, Drawable drawable2) {
        // Copying onto itself is a no-op, so it returns early along with the null cases.
        if (drawable2 == null || drawable == null || drawable == drawable2) {
            return;
        }
        drawable.setBounds(drawable2.getBounds());
        drawable.setChangingConfigurations(drawable2.getChangingConfigurations());
        drawable.setLevel(drawable2.getLevel());
        // Passing false for restart means the visibility change does not restart animations.
        drawable.setVisible(drawable2.isVisible(), false);
        drawable.setState(drawable2.getState());
    }

    public static void setDrawableProperties(Drawable drawable, DrawableProperties properties) {
        if (drawable == null || properties == null) {
            return;
        }
        properties.applyTo(drawable);
    }

    public static void setCallbacks(Drawable drawable, Drawable.Callback callback, TransformCallback transformCallback) {
        if (drawable != null) {
            drawable.setCallback(callback);
            if (drawable instanceof TransformAwareDrawable) {
                ((TransformAwareDrawable) drawable).setTransformCallback(transformCallback);
            }
        }
    }

    public static int multiplyColorAlpha(int i, int i2) {
        if (i2 == 255) {
            return i;
        }
        if (i2 == 0) {
            // Zero alpha clears the whole top byte instead of multiplying.
            return 16777215 & i;
        }
        // Scales alpha by i2/256, with i2 + (i2 >> 7) turning 255 into 256; alpha 200 with i2 128
        // gives (200*129)>>8 = 100, and the RGB bits are kept.
        return ((((i >>> 24) * (i2 + (i2 >> 7))) >> 8) << 24) | (i & 16777215);
    }

    public static int getOpacityFromColor(int i) {
        int i2 = i >>> 24;
        if (i2 == 255) {
            // -1, -2 and -3 are PixelFormat.OPAQUE, TRANSPARENT and TRANSLUCENT, chosen by a top
            // byte of 255, 0 or anything else.
            return -1;
        }
        return i2 == 0 ? -2 : -3;
    }
}
