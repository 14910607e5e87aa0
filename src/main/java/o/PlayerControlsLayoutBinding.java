/*
 * Abstract data-binding base that keeps the layout's FrameLayout container in a public final
 * field, set once after the superclass constructor has taken the root view.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base of o.PlayerControlsBinding: the player controls' container, its root.
 */
public abstract class PlayerControlsLayoutBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected PlayerControlsLayoutBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
