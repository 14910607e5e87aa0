/*
 * Shows the progress bar only while the page view model reports loading, and hides it otherwise.
 * Its one observed slot tracks the view model's loading flag, so a change there marks the binding
 * dirty and schedules a rebind. The rebind then sets the bar's visibility.
 */
package bindings;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import app.ChatPaginationBinding;
import com.app.dream11.chat.ui.PaginationVM;

/**
 * Binding of layout_pagination_binding_view (in no file: written from its includer, shared.ChatWindowBindingImpl): the
 * chat window's loader above or below its list, shown while its page view model loads.
 */
public class LayoutPaginationBindingViewBinding extends ChatPaginationBinding {
    private boolean dirty;

    public LayoutPaginationBindingViewBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: the root at index 0 and the progress bar at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LayoutPaginationBindingViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ProgressBar) bindings[1]);
        // Clearing the tags removes the binding markers that mapBindings read from the inflated
        // views.
        root.setTag(null);
        progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(PaginationVM viewModel) {
        this.viewModel = viewModel;
        // Slot 0 is the one slot reserved by the 1 passed to super. Registering again on each set
        // moves the listener to the new view model's flag, and a null view model leaves the slot
        // empty.
        updateRegistration(0, viewModel == null ? null : viewModel.isLoading());
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so the view model can only arrive through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Returning true makes the base schedule a rebind whenever the loading flag changes.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            if (!dirty) {
                return;
            }
            dirty = false;
        }
        // A null view model hides the bar. With a view model, loading gives VISIBLE and not
        // loading gives GONE.
        progressBar.setVisibility(viewModel != null && viewModel.isLoading().get() ? View.VISIBLE : View.GONE);
    }
}
