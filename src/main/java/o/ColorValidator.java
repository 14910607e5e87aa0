package o;

import android.graphics.Color;

/** Whether a colour string is one that Color.parseColor reads (an unset colour is not). */
public class ColorValidator {
    public static boolean isValid(String color) {
        try {
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException | NullPointerException e) {
            return false;
        }
    }
}
