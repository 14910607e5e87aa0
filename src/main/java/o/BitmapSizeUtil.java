/*
 * Construction creates a BitmapSizeCalculator and keeps no reference to it.
 */
package o;

public class BitmapSizeUtil {

    public BitmapSizeUtil() {
        new BitmapSizeCalculator();
    }
}
