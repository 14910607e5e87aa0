package app;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout whose root is one linear layout (SingleLayoutBindingImpl's base).
 */
public abstract class SingleLayoutBinding extends ViewDataBinding {
    public final LinearLayout layout;

    protected SingleLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layout) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
    }
}
