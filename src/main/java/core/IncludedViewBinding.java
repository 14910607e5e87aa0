package core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout the list layout includes; the list binding only holds it. */
public abstract class IncludedViewBinding extends ViewDataBinding {
    protected IncludedViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
