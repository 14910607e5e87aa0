/*
 * Defines a layer that draws nothing and reports zero-sized bounds. drawLayer is empty, and
 * getBounds lets the superclass run first and then clears the result.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

public class EmptyLayerCommand extends MediaSessionCompat$MediaSessionImplBase$Command {
    EmptyLayerCommand(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
    }

    @Override // o.MediaSessionCompat$MediaSessionImplBase$Command
    void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }

    @Override // o.MediaSessionCompat$MediaSessionImplBase$Command
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // Whatever the superclass wrote is replaced by an empty rectangle at the origin, so this
        // layer adds nothing to any enclosing bounds.
        outBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
