/*
 * Immutable bundle of spannable text with an id, a selected-on-load flag, four margins, gravity
 * and drawable size. Constructors set it up and getters only read it.
 */
package fonts;

import android.text.Spannable;

public class SpannableUpdate {
    private final Spannable spannable;
    private final int id;
    private final boolean selectedOnLoad;
    private final float leftMargin;
    private final float topMargin;
    private final float rightMargin;
    private final float bottomMargin;
    private final int gravity;
    private final int drawableWidth;
    private final int drawableHeight;

    /**
     * Sets all four margins to -1.0f and delegates the remaining values unchanged.
     */
    public SpannableUpdate(Spannable spannable, int id, boolean selectedOnLoad, int gravity, int drawableWidth, int drawableHeight) {
        this(spannable, id, selectedOnLoad, -1.0f, -1.0f, -1.0f, -1.0f, gravity, drawableWidth, drawableHeight);
    }

    /**
     * The four float arguments are stored by position as left, top, right and bottom margin,
     * whatever their parameter names. Passing 1, 2, 3, 4 gives leftMargin 1, topMargin 2,
     * rightMargin 3 and bottomMargin 4.
     */
    public SpannableUpdate(Spannable spannable, int id, boolean selectedOnLoad, float width, float height, float topMargin, float rightMargin, int gravity, int drawableWidth, int drawableHeight) {
        this.spannable = spannable;
        this.id = id;
        this.selectedOnLoad = selectedOnLoad;
        this.leftMargin = width;
        this.topMargin = height;
        this.rightMargin = topMargin;
        this.bottomMargin = rightMargin;
        this.gravity = gravity;
        this.drawableWidth = drawableWidth;
        this.drawableHeight = drawableHeight;
    }

    /**
     * Shortcut for an update that is not selected on load, with every margin at -1.0f.
     */
    public static SpannableUpdate create(Spannable spannable, int id, int gravity, int drawableWidth, int drawableHeight) {
        return new SpannableUpdate(spannable, id, false, gravity, drawableWidth, drawableHeight);
    }

    public Spannable getSpannable() {
        return spannable;
    }

    public int getId() {
        return id;
    }

    public boolean isSelectedOnLoad() {
        return selectedOnLoad;
    }

    public float getLeftMargin() {
        return leftMargin;
    }

    public float getTopMargin() {
        return topMargin;
    }

    public float getRightMargin() {
        return rightMargin;
    }

    public float getBottomMargin() {
        return bottomMargin;
    }

    public int getGravity() {
        return gravity;
    }

    public int getDrawableWidth() {
        return drawableWidth;
    }

    public int getDrawableHeight() {
        return drawableHeight;
    }
}
