package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of the promo banner: its menu (variable 11). */
public abstract class BaseBinding extends ViewDataBinding {
    @Bindable
    protected MenuViewModel mMenu;

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
