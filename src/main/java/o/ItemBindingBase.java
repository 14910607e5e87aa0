package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The data-binding base of o.ItemBinding (written from it: a layout with no variables). */
public abstract class ItemBindingBase extends ViewDataBinding {
    protected ItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
