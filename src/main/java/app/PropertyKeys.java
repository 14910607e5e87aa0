/*
 * Shared constants: boxed Integer and Float values, PointF and ColorFilter instances, an empty
 * Integer array, the default typeface, a text value, a one-pixel bitmap and a PropertyValue. None
 * of these is a compile-time constant, so the first read of any field initializes the interface
 * and creates every instance once.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface PropertyKeys {
    public static final Integer STATE_ONE = 1;
    public static final Integer STATE_TWO = 2;
    public static final Integer STATE_THREE = 3;
    public static final Integer STATE_FOUR = 4;
    public static final Integer STATE_FIVE = 5;

    /**
     * PointF is mutable, so these five are single shared objects and a write to one is seen by
     * every reader of that constant.
     */
    public static final PointF POINT_ONE = new PointF();
    public static final PointF POINT_TWO = new PointF();
    public static final PointF POINT_THREE = new PointF();
    public static final PointF POINT_FOUR = new PointF();
    public static final PointF POINT_FIVE = new PointF();
    public static final ColorFilter COLOR_FILTER = new ColorFilter();

    public static final Float LEVEL_15 = 15f;
    public static final Float LEVEL_16 = 16f;
    public static final Float LEVEL_17 = 17f;
    public static final Float LEVEL_ZERO = 0f;

    public static final Float LEVEL_ONE = 1f;
    public static final Float LEVEL_TWO = 2f;
    public static final Float LEVEL_THREE = 3f;
    public static final Float LEVEL_FOUR = 4f;
    public static final Float LEVEL_FIVE = 5f;
    public static final Float LEVEL_SIX = 6f;
    public static final Float LEVEL_SEVEN = 7f;
    public static final Float LEVEL_EIGHT = 8f;
    public static final Float LEVEL_NINE = 9f;
    public static final Float LEVEL_TEN = 10f;
    public static final Float LEVEL_ELEVEN = 11f;
    public static final Float LEVEL_TWELVE = 12f;
    public static final Float LEVEL_TWELVE_POINT_ONE = 12.1f;
    public static final Float LEVEL_THIRTEEN = 13f;
    public static final Float LEVEL_FOURTEEN = 14f;
    public static final Float LEVEL_EIGHTEEN = 18f;


    /**
     * Each alias holds the very same Float object as the field it names, so == between an alias
     * and its source is true.
     */
    public static final Float LEVEL_ZERO_ALIAS = LEVEL_ZERO;
    public static final Float LEVEL_ONE_ALIAS = LEVEL_ONE;
    public static final Float LEVEL_15_ALIAS = LEVEL_15;
    public static final Float LEVEL_16_ALIAS = LEVEL_16;
    public static final Float LEVEL_17_ALIAS = LEVEL_17;

    public static final Integer[] EMPTY_INTEGERS = new Integer[0];

    public static final Typeface TYPEFACE_DEFAULT = Typeface.DEFAULT;

    /**
     * Filled by calling getDynamicText during interface initialization.
     */
    public static final CharSequence DYNAMIC_TEXT = getDynamicText();

    /**
     * Allocated during interface initialization, as a 1 by 1 bitmap with only an alpha channel.
     */
    public static final Bitmap BITMAP_ONE_PIXEL = Bitmap.createBitmap(1,1,Bitmap.Config.ALPHA_8);

    public static final PropertyValue CUSTOM_ACTION = new PropertyValue();

    public static CharSequence getDynamicText() {
        return "dynamic_text";
    }
}
