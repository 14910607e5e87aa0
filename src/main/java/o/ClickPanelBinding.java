package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of o.ClickPanelBindingImpl: a panel whose button (the binding keeps it) runs the click listener.
 */
public abstract class ClickPanelBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener clickListener;

    protected ClickPanelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
