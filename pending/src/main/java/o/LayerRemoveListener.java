/*
 * Animator listener that ties a layer to one animation: when the animation starts it calls
 * Instrument on the layer, and when it ends it removes that layer from the layer view's container.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fentavio.storyly.storylypresenter.storylylayer.r1;

public final class LayerRemoveListener extends AnimatorListenerAdapter {

    public final r1 layer;
    public final LayerView layerView;


    public LayerRemoveListener(r1 layer, LayerView layerView) {
        this.layer = layer;
        this.layerView = layerView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        LayerView layerView = this.layerView;
        // Removal waits for the end callback, so the layer stays attached for the whole animation.
        layerView.container.removeView(this.layer);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.layer.Instrument();
    }
}
