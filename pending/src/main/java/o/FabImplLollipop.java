/*
 * Drives a floating action button's background, elevation and padding on API 21 and later.
 * initBackground builds the tinted shape, an optional border layer beneath it and a ripple
 * wrapper, and that wrapper becomes the content background. Elevation changes take one of two
 * paths. On API 21 the view's drawable state is refreshed, and onDrawableStateChanged sets
 * elevation and translation Z directly from the pressed, focused and hovered state. Later versions
 * install a StateListAnimator that animates them for each state. After an elevation or shadow
 * change, padding is recomputed when compat padding is on or the button is smaller than the
 * minimum touch target.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Preconditions;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class FabImplLollipop extends FabImpl {

    /**
     * This shape drawable always reports itself as stateful, so the view passes state changes to
     * it and its tint list can react to them.
     */
    static class StatefulShapeDrawable extends FabShapeDrawable {
        StatefulShapeDrawable(ShapeModel shapeModel) {
            super(shapeModel);
        }

        @Override // android.graphics.drawable.Drawable
        public boolean isStateful() {
            return true;
        }
    }

    public FabImplLollipop(FloatingActionButton floatingActionButton, ShadowDelegate shadowDelegate) {
        super(floatingActionButton, shadowDelegate);
    }

    @Override // o.FabImpl
    void initBackground(ColorStateList colorStateList, PorterDuff.Mode mode, ColorStateList colorStateList2, int i) {
        this.shapeDrawable = createShapeDrawable();
        this.shapeDrawable.setTintList(colorStateList);
        if (mode != null) {
            this.shapeDrawable.setTintMode(mode);
        }
        this.shapeDrawable.initializeFromContext(this.view.getContext());
        // A positive border width puts the border below the shape, because LayerDrawable draws its
        // first entry first. With a width of zero or less, the shape is used alone.
        if (i > 0) {
            this.borderDrawable = createBorderDrawable(i, colorStateList);
            this.rippleDrawable = new LayerDrawable(new Drawable[]{Preconditions.checkNotNull(this.borderDrawable), Preconditions.checkNotNull(this.shapeDrawable)});
        } else {
            this.borderDrawable = null;
            this.rippleDrawable = this.shapeDrawable;
        }
        // Whichever layer was chosen is wrapped in a RippleDrawable with no mask, and that ripple
        // is what the view shows as its content background.
        this.rippleDrawable = new RippleDrawable(RippleColorHelper.sanitizeColor(colorStateList2), this.rippleDrawable, null);
        this.contentBackground = this.rippleDrawable;
    }

    @Override // o.FabImpl
    void setRippleColor(ColorStateList colorStateList) {
        // initBackground always leaves a RippleDrawable here, so the color is updated in place;
        // the base behavior only covers any other drawable.
        if (this.rippleDrawable instanceof RippleDrawable) {
            ((RippleDrawable) this.rippleDrawable).setColor(RippleColorHelper.sanitizeColor(colorStateList));
        } else {
            super.setRippleColor(colorStateList);
        }
    }

    @Override // o.FabImpl
    void onElevationsChanged(float f, float f2, float f3) {
        if (Build.VERSION.SDK_INT == 21) {
            this.view.refreshDrawableState();
        } else {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // StateListAnimator uses the first state set that matches. Pressed therefore comes
            // before the hover and focus sets, and the catch-all empty set comes last. The third
            // argument drives the pressed translation Z, and the second drives the hovered or
            // focused one.
            stateListAnimator.addState(PRESSED_ENABLED_STATE_SET, createElevationAnimator(f, f3));
            stateListAnimator.addState(HOVERED_FOCUSED_ENABLED_STATE_SET, createElevationAnimator(f, f2));
            stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET, createElevationAnimator(f, f2));
            stateListAnimator.addState(HOVERED_ENABLED_STATE_SET, createElevationAnimator(f, f2));
            // The plain enabled state snaps elevation to f and then animates translation Z back to
            // 0 over 100 ms. On API 22 to 24, a 100 ms step that holds the current translation Z
            // runs first.
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            arrayList.add(ObjectAnimator.ofFloat(this.view, "elevation", f).setDuration(0L));
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                arrayList.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, this.view.getTranslationZ()).setDuration(100L));
            }
            arrayList.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, 0.0f).setDuration(100L));
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(ELEVATION_INTERPOLATOR);
            stateListAnimator.addState(ENABLED_STATE_SET, animatorSet);
            // EMPTY_STATE_SET matches whatever state is left, such as disabled, and drops both
            // elevation and translation Z to 0.
            stateListAnimator.addState(EMPTY_STATE_SET, createElevationAnimator(0.0f, 0.0f));
            this.view.setStateListAnimator(stateListAnimator);
        }
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    private Animator createElevationAnimator(float f, float f2) {
        // Elevation jumps at once with zero duration, while translation Z moves to its target over
        // 100 ms at the same time, both using ELEVATION_INTERPOLATOR.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.view, "elevation", f).setDuration(0L)).with(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, f2).setDuration(100L));
        animatorSet.setInterpolator(ELEVATION_INTERPOLATOR);
        return animatorSet;
    }

    @Override // o.FabImpl
    public float getElevation() {
        return this.view.getElevation();
    }

    @Override // o.FabImpl
    void onShadowChanged() {
        updatePadding();
    }

    @Override // o.FabImpl
    boolean shouldAddPadding() {
        return shadowDelegate.isCompatPaddingEnabled() || !isTouchTargetSatisfied();
    }

    @Override // o.FabImpl
    void onDrawableStateChanged(int[] iArr) {
        // Only API 21 is handled here; later versions rely on the StateListAnimator installed in
        // onElevationsChanged.
        if (Build.VERSION.SDK_INT == 21) {
            if (this.view.isEnabled()) {
                this.view.setElevation(elevation);
                // Pressed takes priority over focus and hover, and an enabled view that is none of
                // these sits at translation Z 0.
                if (this.view.isPressed()) {
                    this.view.setTranslationZ(pressedTranslationZ);
                } else if (!this.view.isFocused() && !this.view.isHovered()) {
                    this.view.setTranslationZ(0.0f);
                } else {
                    this.view.setTranslationZ(hoveredFocusedTranslationZ);
                }
            } else {
                this.view.setElevation(0.0f);
                this.view.setTranslationZ(0.0f);
            }
        }
    }

    @Override // o.FabImpl
    void updateFromViewRotation() {
    }

    /**
     * The border takes its gradient from four fixed stroke colors, uses the given width and is
     * tinted with the same list as the background.
     */
    BorderDrawable createBorderDrawable(int i, ColorStateList colorStateList) {
        Context context = this.view.getContext();
        BorderDrawable drawable = new BorderDrawable(Preconditions.checkNotNull(this.shapeAppearance));
        drawable.setGradientColors(ContextCompat.getColor(context, R.color.design_fab_stroke_top_outer_color), ContextCompat.getColor(context, R.color.design_fab_stroke_top_inner_color), ContextCompat.getColor(context, R.color.design_fab_stroke_end_inner_color), ContextCompat.getColor(context, R.color.design_fab_stroke_end_outer_color));
        drawable.setBorderWidth(i);
        drawable.setBorderTint(colorStateList);
        return drawable;
    }

    @Override // o.FabImpl
    FabShapeDrawable createShapeDrawable() {
        return new StatefulShapeDrawable(Preconditions.checkNotNull(this.shapeAppearance));
    }

    @Override // o.FabImpl
    boolean shouldDrawCompatShadow() {
        return false;
    }

    @Override // o.FabImpl
    void onPreDraw() {
    }

    @Override // o.FabImpl
    void getPadding(Rect rect) {
        // With compat padding on, the base calculation is used. Otherwise padding is added only to
        // reach the touch target: a target of 48 and a size of 40 give 4 on every side, and an odd
        // gap of 7 rounds down to 3.
        if (shadowDelegate.isCompatPaddingEnabled()) {
            super.getPadding(rect);
        } else if (!isTouchTargetSatisfied()) {
            // Pad evenly so the view reaches the minimum touch target size
            int i = (this.minTouchTargetSize - this.view.ah$a()) / 2;
            rect.set(i, i, i, i);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }
}
