/*
 * Binds a click listener onto the retry button of an error-state layout. mapBindings collects the
 * layout's two bound views into an array, and index 1 of that array is taken as the retry button.
 * setRetryClickListener stores the listener and marks the binding dirty; the next executeBindings,
 * which does nothing unless dirty, installs it.
 */
package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_chat_window_error_state (in no file: written from its includer, CreateGroupBindingImpl): the
 * error message and the retry button, whose click goes to the listener it is given.
 */
public class LayoutChatWindowErrorStateBinding extends ViewDataBinding {
    public final View retryButton;
    private View.OnClickListener retryClickListener;
    private boolean dirty;

    public LayoutChatWindowErrorStateBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 must match the layout's bound views; if index 1 comes back empty,
        // retryButton is null and its setTag call throws.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LayoutChatWindowErrorStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        retryButton = (View) bindings[1];
        root.setTag(null);
        retryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setRetryClickListener(View.OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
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
        // No variable IDs are accepted here; the listener can be set only through
        // setRetryClickListener.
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
        // A null listener clears any earlier one. A non-null one also makes the button clickable,
        // as View.setOnClickListener does.
        retryButton.setOnClickListener(retryClickListener);
    }
}
