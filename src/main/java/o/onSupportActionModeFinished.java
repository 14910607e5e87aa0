/*
 * Data binding for a layout with a ConstraintLayout root and four views mapped by id, carrying no
 * variables and no observed fields. The constructor maps five views, clears the root's tag and
 * requests a bind. executeBindings only clears the dirty flag, since no view value depends on
 * data. setVariable accepts any id without storing anything, and onFieldChange never reports a
 * change.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class onSupportActionModeFinished extends onSupportNavigateUp {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view resource ids to binding slots 1 to 4; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    static {
        sViewsWithIds.put(2131363043, 1);
        sViewsWithIds.put(2131363890, 2);
        sViewsWithIds.put(2131363913, 3);
        sViewsWithIds.put(2131363100, 4);
    }

    public onSupportActionModeFinished(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private onSupportActionModeFinished(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It just marks pending work, so hasPendingBindings reports
            // true until executeBindings runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
