package app;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout that is one frame (ContainerBindingImpl's base): the frame, its root.
 */
public abstract class ContainerBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected ContainerBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
