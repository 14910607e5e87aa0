/*
 * Draws a path stroke in an animated solid color, leaving the stroking itself to
 * StrokeContentBase, which owns the paint. The constructor passes the cap and join from the stroke
 * model, converted to Paint values, plus further stroke values to the base class. It also
 * registers the color animation with the layer and listens to it. A color filter can be added,
 * replaced or removed through a value callback. Each swap unregisters the old filter animation
 * from the layer before registering the new one. Hidden strokes skip drawing entirely.
 */
package o;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke;

public class StrokeColorContent extends StrokeContentBase {
    private final String name;
    private final boolean hidden;
    private final BaseAnimation<Integer, Integer> colorAnimation;
    /**
     * Null until a STATE_ONE callback arrives, and null again when that callback is cleared.
     */
    private BaseAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    private final AnimationLayer animationRegistry;

    public StrokeColorContent(LottieDrawable lottieDrawable, AnimationLayer baseLayer, ShapeStroke strokeData) {
        super(lottieDrawable, baseLayer, strokeData.values().toPaintCap(), strokeData.Instrument().toPaintJoin(), strokeData.ah$a(), strokeData.HaptikSDK$a(), strokeData.ah$b(), strokeData.$values(), strokeData.InstrumentAction());
        this.animationRegistry = baseLayer;
        this.name = strokeData.ag$a();
        this.hidden = strokeData.HaptikSDK$c();
        this.colorAnimation = strokeData.valueOf().createAnimation();
        this.colorAnimation.addListener(this);
        baseLayer.addAnimation(this.colorAnimation);
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        if (!this.hidden) {
            // Reads the color fresh on every draw; the cast requires the color animation to be an
            // IntegerKeyframeAnimation.
            this.paint.setColor(((IntegerKeyframeAnimation) this.colorAnimation).getCurrentValue());
            if (this.colorFilterAnimation != null) {
                this.paint.setColorFilter(this.colorFilterAnimation.getAnimatedValue());
            }
            super.draw(canvas, matrix, parentAlpha);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public <T> void addValueCallback(T property, ValueCallback<T> callback) {
        // Unlike a first-match chain, the base class always sees the property, and this class then
        // also checks the color properties.
        super.addValueCallback(property, callback);
        if (property == AnimatableProperty.STATE_TWO) {
            this.colorAnimation.setValueCallback((ValueCallback<Integer>) callback);
        } else if (property == AnimatableProperty.STATE_ONE) {
            if (this.colorFilterAnimation != null) {
                // Drops the old filter animation from the layer so it stops being advanced once
                // replaced.
                this.animationRegistry.removeAnimation(this.colorFilterAnimation);
            }
            // A null callback just removes the filter animation.
            if (callback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            this.colorFilterAnimation = new CallbackAnimation<>((ValueCallback<ColorFilter>) callback);
            this.colorFilterAnimation.addListener(this);
            this.animationRegistry.addAnimation(this.colorFilterAnimation);
        }
    }
}
