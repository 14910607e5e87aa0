/*
 * Data binding for a layout with no child views of its own: a single Boolean is pushed onto the
 * root view through ViewBindingAdapters.bindFlag. setLoadingState and invalidateAll both mark the
 * binding dirty and request a rebind. executeBindings clears the flag under the lock before
 * applying the current value, so several requests made before a rebind are applied only once.
 */
package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_chat_list_shimmer (in no file: written from its includer, CreateGroupBindingImpl): the placeholder
 * rows show while the chat list loads.
 */
public class LayoutChatListShimmerBinding extends ViewDataBinding {
    private Boolean loadingState;
    private boolean dirty;

    public LayoutChatListShimmerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root's tag is cleared before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setLoadingState(Boolean loadingState) {
        this.loadingState = loadingState;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            if (!dirty) {
                return;
            }
            dirty = false;
        }
        // A null loadingState is passed through unchanged.
        ViewBindingAdapters.bindFlag(getRoot(), loadingState);
    }
}
