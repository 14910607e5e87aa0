/*
 * Data binding for a player controls layout that holds no variables. It only locates views and
 * keeps dirty flags so the framework can tell whether a pass is pending. executeBindings just
 * clears the flags, since no view values depend on data.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlayerControlsBinding extends PlayerControlsLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array; slots 1 to 16 are listed
     * here, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, though nothing is stored.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.app.dream11Pro.R.id.backwardRewindCustomBtn, 1);
        sparseIntArray.put(2131362318, 2);
        sparseIntArray.put(2131362825, 3);
        sparseIntArray.put(com.app.dream11Pro.R.id.forwardRewindCustomBtn, 4);
        sparseIntArray.put(com.app.dream11Pro.R.id.tv_current_time, 5);
        sparseIntArray.put(2131362675, 6);
        sparseIntArray.put(2131362676, 7);
        sparseIntArray.put(com.app.dream11Pro.R.id.player_seek_bar, 8);
        sparseIntArray.put(com.app.dream11Pro.R.id.goLiveButton, 9);
        sparseIntArray.put(com.app.dream11Pro.R.id.liveVideoTv, 10);
        sparseIntArray.put(2131363161, 11);
        sparseIntArray.put(2131363277, 12);
        sparseIntArray.put(2131362601, 13);
        sparseIntArray.put(2131362831, 14);
        sparseIntArray.put(2131362247, 15);
        sparseIntArray.put(2131363303, 16);
    }

    public PlayerControlsBinding(DataBindingComponent dataBindingComponent, View view) {
        // Seventeen slots: the root plus the sixteen ids registered in the static block.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private PlayerControlsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root FrameLayout, passed to the parent as its container field.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This is the only dirty bit; executeBindings clears it without updating any view.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, since invalidateAll
            // leaves bit 1 set.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
