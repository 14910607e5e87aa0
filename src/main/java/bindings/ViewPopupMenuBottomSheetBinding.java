/*
 * Binds a bottom sheet whose only bound view is the list, handed to PopupMenuBinding. With no
 * variables or observed fields, every data-binding hook is a no-op.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import shared.PopupMenuBinding;

/** Binding of view_popup_menu_bottom_sheet (the app's mapper names it): the sheet's list. The layout has no variables. */
public class ViewPopupMenuBottomSheetBinding extends PopupMenuBinding {
    public ViewPopupMenuBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: the root at index 0 and the list at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ViewPopupMenuBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (RecyclerView) views[1]);
        root.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty: the list is filled through the base, not through bindings.
     */
    @Override
    protected void executeBindings() {
    }
}
