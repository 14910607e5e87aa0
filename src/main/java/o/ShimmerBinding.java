/*
 * Binds a nullable Boolean to a ShimmerFrameLayout's visibility and shimmer effect. setVisible
 * stores the value and sets bit 1 of mDirtyFlags, and invalidateAll sets bit 2. executeBindings
 * applies the value whenever either bit is set.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerBinding extends ShimmerBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // Ids for slots 1 to 4 of the 5-slot bindings array; those views get no field here.
        sViewsWithIds.put(2131363369, 1);
        sViewsWithIds.put(2131363063, 2);
        sViewsWithIds.put(2131363896, 3);
        sViewsWithIds.put(2131364022, 4);
    }

    public ShimmerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 0 means nothing is observed, since setVisible registers nothing; that is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (ShimmerFrameLayout) bindings[0]);
        this.mDirtyFlags = -1;
        this.shimmerLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 71 is accepted; any other id returns false.
        if (71 != variableId) {
            return false;
        }
        setVisible((Boolean) variable);
        return true;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        boolean isVisible;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean visible = this.visible;
        long visibleFlags = dirtyFlags & 3;
        if (visibleFlags != 0) {
            // safeUnbox turns null into false, while setVisibilityFlag below still gets the raw
            // Boolean, which may be null.
            isVisible = ViewDataBinding.safeUnbox(visible);
        } else {
            isVisible = false;
        }
        if (visibleFlags != 0) {
            BindingAdaptersKt.setVisibilityFlag(this.shimmerLayout, visible);
            BindingAdaptersKt.setShimmerEffectVisibility(this.shimmerLayout, isVisible);
        }
    }
}
