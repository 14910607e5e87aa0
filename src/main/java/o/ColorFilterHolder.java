/*
 * Holds one ColorFilterValue that callers read and replace; it stays null until first set.
 */
package o;

public final class ColorFilterHolder {
    private ColorFilterValue colorFilter;

    public ColorFilterValue getColorFilter() {
        return colorFilter;
    }

    public void setColorFilter(ColorFilterValue colorFilterValue) {
        this.colorFilter = colorFilterValue;
    }
}
