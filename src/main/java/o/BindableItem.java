package o;

import androidx.databinding.ViewDataBinding;

/** A list item shown with a layout and bound by its subclass (written from o.VariableBinding). */
public abstract class BindableItem {
    protected final int layoutId;

    protected BindableItem(int layoutId) {
        this.layoutId = layoutId;
    }

    /** Puts the item's values into the layout's binding. */
    protected abstract void bindVariables(ViewDataBinding binding);
}
