/*
 * Data binding that attaches a view model's click handler to the layout's root view. Setting the
 * view model sets a dirty bit and requests a rebind. executeBindings then takes and clears the
 * flags under the lock, reads the handler and sets it on the root. Bit 1 marks a changed view
 * model and bit 2 a full invalidation. Either bit triggers the update through mask 3.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import com.app.dream11.chat.viewmodels.UserGlRankVm;

import bindings.LayoutGroupLeaderboardEmptyStateBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class UserGlRankBinding extends LayoutGroupLeaderboardEmptyStateBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit set of pending changes, always read and written while synchronized on this.
     */
    private long mDirtyFlags;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(2131363925, 1);
    }

    public UserGlRankBinding(androidx.databinding.DataBindingComponent components, View view) {
        // Maps the inflated hierarchy into an array of 2 entries, where index 0 is the root layout
        // cast below.
        this(components, view, mapBindings(components, view, 2, sIncludes, sViewsWithIds));
    }

    private UserGlRankBinding(androidx.databinding.DataBindingComponent components, View view, Object[] bindings) {
        super(components, view, 0);
        this.mDirtyFlags = -1L;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here, because mask 3 in executeBindings acts on bit 2
            // just as it does on bit 1.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only this one variable id. Any other id returns false, so the caller learns that
        // this binding does not hold that variable.
        if (53 != variableId) {
            return false;
        }
        setVm((UserGlRankVm) variable);
        return true;
    }

    public void setVm(UserGlRankVm vm) {
        this.mVm = vm;
        synchronized (this) {
            // Set under the lock so that a concurrent executeBindings clearing the flags cannot
            // lose this change.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are cleared before binding, so changes that arrive during binding schedule
            // another pass.
            this.mDirtyFlags = 0L;
        }
        UserGlRankVm vm = this.mVm;
        Function0<Unit> vmOnEmptyStateClickedObject = null;
        if ((dirtyFlags & 3) != 0) {
            // With a null view model the handler stays null and is still passed to the root.
            if (vm != null) {
                vmOnEmptyStateClickedObject = vm.getOnEmptyStateClicked();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.setClickAction(this.rootLayout, vmOnEmptyStateClickedObject);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
