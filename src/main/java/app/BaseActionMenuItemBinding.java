package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Base of the action menu item's binding (app.ActionMenuItemBinding), written from it: the bound item (variable 50). */
public abstract class BaseActionMenuItemBinding extends ViewDataBinding {
    @Bindable
    protected ActionMenuItemModel item;

    protected BaseActionMenuItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
