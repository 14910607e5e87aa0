/*
 * Data binding for a layout with a ShimmerFrameLayout and a LinearLayout, driven by a single
 * Boolean loading variable. Setting the variable sets dirty bit 1 and requests a rebind.
 * executeBindings later reads and clears the dirty flags under the lock and, if bit 1 or 2 is set,
 * updates the shimmer layout's visibility and effect from the loading value.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerFrameLayoutBinding extends ShimmerLoadingBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public ShimmerFrameLayoutBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects 2 views from the root, which the private constructor casts as index
        // 0 the shimmer layout and index 1 the LinearLayout.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ShimmerFrameLayoutBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ShimmerFrameLayout) bindings[0]);
        // All bits start set so bindings count as pending, but invalidateAll below replaces the
        // flags with 2.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[1]).setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; executeBindings masks with 3, so it counts as dirty just
            // like the loading bit 1.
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
        // 72 is the only variable id this binding accepts; any other id returns false to say it
        // was not handled.
        if (72 != variableId) {
            return false;
        }
        // A non-Boolean variable throws ClassCastException here.
        setLoading((Boolean) variable);
        return true;
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean loading = this.loading;
        // For example, after only setLoading the flags are 1, and 3 & 1 = 1, so the views update;
        // with flags 0 nothing is applied.
        long loadingDirty = 3 & dirtyFlags;
        boolean loadingValue = false;
        if (loadingDirty != 0) {
            // safeUnbox turns a null Boolean into false for the effect, while setVisibilityFlag
            // still receives the boxed value, which may be null.
            loadingValue = androidx.databinding.ViewDataBinding.safeUnbox(loading);
        }
        if (loadingDirty != 0) {
            BindingAdaptersKt.setVisibilityFlag(this.shimmerLayout, loading);
            BindingAdaptersKt.setShimmerEffectVisibility(this.shimmerLayout, loadingValue);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
