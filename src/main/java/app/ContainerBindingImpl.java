/*
 * Declares a data-binding class whose layout has one FrameLayout, exposed as container, and no
 * bindable variables. Its only state is a dirty-flag word guarded by the instance lock. The
 * constructor maps the root view, clears its tag, ties the binding to it and schedules a first
 * rebind; executeBindings just clears the flags.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;

public class ContainerBindingImpl extends ContainerBinding {
    private static final SparseIntArray sViewsWithIds = null;
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Starts non-zero so the binding reports pending work before the first executeBindings.
     */
    private long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called outside the lock so the rebind request does not run while this instance is held.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    public ContainerBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Reserves one binding slot; slot 0 receives the root view.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ContainerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The cast holds only while the layout's root is a FrameLayout.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[0]);
        container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
