/*
 * Wraps a View and lazily installs a ReactViewBackgroundDrawable on it, forwarding color, border
 * and style setters to that drawable. The first setter call creates the drawable and, if the view
 * already has a background, stacks the two in a LayerDrawable with the new drawable drawn first.
 * Later calls reuse it. Instrument() removes the background and drops both references.
 */
package o;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.facebook.react.views.view.ReactViewBackgroundDrawable;

public class parseDimensionConstraints {

    private ReactViewBackgroundDrawable backgroundDrawable;

    /**
     * Last value passed to Instrument(int), returned by InstrumentAction(); it is 0 until set.
     */
    private int color = 0;

    private View view;

    public parseDimensionConstraints(View view) {
        this.view = view;
    }

    public void Instrument() {
        ViewCompat.setBackground(view, null);
        view = null;
        backgroundDrawable = null;
    }

    private ReactViewBackgroundDrawable $values() {
        if (backgroundDrawable == null) {
            backgroundDrawable = new ReactViewBackgroundDrawable(view.getContext());
            Drawable background = view.getBackground();
            ViewCompat.setBackground(view, null);
            if (background == null) {
                ViewCompat.setBackground(view, backgroundDrawable);
            } else {
                Drawable[] drawables = {backgroundDrawable, background};
                ViewCompat.setBackground(view, new LayerDrawable(drawables));
            }
        }
        return backgroundDrawable;
    }

    public void Instrument(int i) {
        color = i;
        // A zero color with no drawable yet skips creation, so setting transparent does not add a
        // background layer, yet the value is still stored.
        if (i != 0 || backgroundDrawable != null) {
            $values().InstrumentAction(i);
        }
    }

    public int InstrumentAction() {
        return color;
    }

    public void values(int i, float f) {
        $values().Instrument(i, f);
    }

    public void valueOf(int i, float f, float f2) {
        $values().InstrumentAction(i, f, f2);
    }

    public int valueOf(int i) {
        return $values().valueOf(i);
    }

    public void $values(float f) {
        $values().valueOf(f);
    }

    public void values(float f, int i) {
        $values().values(f, i);
    }

    public void values(String str) {
        $values().InstrumentAction(str);
    }

}
