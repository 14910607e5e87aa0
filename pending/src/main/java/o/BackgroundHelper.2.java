package o;

import android.graphics.drawable.Drawable;
import android.view.View;

public class BackgroundHelper {
    /**
     * Type 1 gives AlternateShapeTreatment. Type 0 and every other value give
     * DefaultShapeTreatment.
     */
    static ShapeTreatment createForType(int type) {
        if(type != 0) {
            return (ShapeTreatment)(type != 1?createDefault():new AlternateShapeTreatment());
        }
        return new DefaultShapeTreatment();
    }

    static ShapeTreatment createDefault() {
        return new DefaultShapeTreatment();
    }

    static FallbackShape createFallback() {
        return new FallbackShape();
    }

    /**
     * Does nothing unless the background is a ShapedDrawable, and also when it is null.
     */
    public static void setAlpha(View view, float alpha) {
        Drawable background = view.getBackground();
        if(background instanceof ShapedDrawable) {
            ((ShapedDrawable)background).invoke(alpha);
        }

    }

    public static void refresh(View view) {
        Drawable background = view.getBackground();
        if(background instanceof ShapedDrawable) {
            refresh(view, (ShapedDrawable)background);
        }

    }

    /**
     * The parent value is copied only for drawables that track their parent.
     */
    public static void refresh(View view, ShapedDrawable drawable) {
        if(drawable.tracksParent()) {
            drawable.setParentValue(ViewHierarchy.getParentValue(view));
        }

    }
}
