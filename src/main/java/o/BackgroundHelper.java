package o;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

/**
 * Material's shape helpers: corner and edge treatments, and the elevation of a view's shaped background.
 */
public final class BackgroundHelper {
    /**
     * Type 1 gives CutCornerTreatment. Type 0 and every other value give
     * RoundedCornerTreatment.
     */
    static CornerTreatment createForType(int type) {
        if(type != 0) {
            return (CornerTreatment)(type != 1?createDefault():new CutCornerTreatment());
        }
        return new RoundedCornerTreatment();
    }

    static CornerTreatment createDefault() {
        return new RoundedCornerTreatment();
    }

    static EdgeTreatment createFallback() {
        return new EdgeTreatment();
    }

    /**
     * Does nothing unless the background is a MaterialShapeDrawable, and also when it is null.
     */
    public static void setAlpha(View view, float alpha) {
        Drawable background = view.getBackground();
        if(background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable)background).setElevation(alpha);
        }

    }

    public static void refresh(View view) {
        Drawable background = view.getBackground();
        if(background instanceof MaterialShapeDrawable) {
            refresh(view, (MaterialShapeDrawable)background);
        }

    }

    /**
     * The parent value is copied only for drawables that track their parent.
     */
    public static void refresh(View view, MaterialShapeDrawable drawable) {
        if(drawable.isElevationOverlayEnabled()) {
            drawable.setParentAbsoluteElevation(ViewUtils.getParentAbsoluteElevation(view));
        }

    }
}
