/*
 * Holds the stop positions and colours of a gradient in parallel arrays, and can overwrite them in
 * place by blending two other gradients.
 */
package o;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.utils.MiscUtils;

public class GradientColors {
    private final int[] colors;
    private final float[] positions;

    public GradientColors(float[] positions2, int[] colors2) {
        this.positions = positions2;
        this.colors = colors2;
    }

    public float[] getPositions() {
        return this.positions;
    }

    public int[] getColors() {
        return this.colors;
    }

    public int getSize() {
        return this.colors.length;
    }

    /**
     * Writes into this instance's own arrays, so they need at least as many slots as gc1 has
     * colours. Only the colour counts of gc1 and gc2 are compared. For example, positions 0.2 and
     * 0.6 at progress 0.5 give 0.4, and each colour is mixed with GammaEvaluator.evaluate.
     */
    public void lerp(GradientColors gc1, GradientColors gc2, float progress) {
        if (gc1.colors.length != gc2.colors.length) {
            throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary (" + gc1.colors.length + " vs " + gc2.colors.length + ")");
        }
        for (int i = 0; i < gc1.colors.length; i++) {
            this.positions[i] = MiscUtils.lerp(gc1.positions[i], gc2.positions[i], progress);
            this.colors[i] = GammaEvaluator.evaluate(progress, gc1.colors[i], gc2.colors[i]);
        }
    }
}
