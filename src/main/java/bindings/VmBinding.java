package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

/**
 * A binding of one view model variable, written in place of the generated ones that no file holds (the reactions
 * sheet, its pages and rows, the block-user sheets): it observes the view model's fields that the layout shows, in
 * their slots, and binds the views again when one changes.
 */
public abstract class VmBinding<T> extends ViewDataBinding {
    private final int variableId;
    private T vm;
    private boolean dirty = true;

    protected VmBinding(DataBindingComponent bindingComponent, View root, int observedFields, int variableId) {
        super(bindingComponent, root, observedFields);
        this.variableId = variableId;
    }

    /** The view model's fields that the views show, one a slot. */
    protected abstract Observable[] observed(T vm);

    protected abstract void bind(T vm);

    public T getVm() {
        return vm;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != this.variableId) {
            return false;
        }
        vm = (T) variable;
        Observable[] fields = vm == null ? new Observable[0] : observed(vm);
        for (int slot = 0; slot < fields.length; slot++) {
            updateRegistration(slot, fields[slot]);
        }
        invalidateAll();
        return true;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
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
        if (vm != null) {
            bind(vm);
        }
    }
}
