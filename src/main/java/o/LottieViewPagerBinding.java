/*
 * Data binding for a layout holding an animation view, an image view and a ViewPager. A dirty bit
 * mask records pending changes. executeBindings passes the model's value, or 0 without a model, to
 * ImageBindingAdapters.bindImage for the image view.
 */
package o;

import android.view.View;

public class LottieViewPagerBinding extends LottieViewPagerBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two view ids map to slots 2 and 3 of the four-slot bindings array. Slot 0 is the
        // root and slot 1 is the image view.
        sViewsWithIds.put(2131361920, 2);
        sViewsWithIds.put(2131363194, 3);
    }

    public LottieViewPagerBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private LottieViewPagerBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (com.app.dream11.ui.lottieview.Dream11LottieAnimationView) bindings[2], (android.widget.ImageView) bindings[1], (androidx.viewpager.widget.ViewPager) bindings[3]);
        // All bits are set first, then invalidateAll right after replaces them with bit 1 alone.
        dirtyFlags = -1L;
        imageView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 62, the same id setModel notifies, is handled. Any other id returns
        // false.
        if (62 == variableId) {
            setModel((LottieViewPagerModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setModel(LottieViewPagerModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change arriving during binding
            // sets fresh bits for the next rebind instead of being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        LottieViewPagerModel model = this.model;
        // With no model, value stays 0 and the image is still bound with 0.
        int value = 0;
        // Bit 0: model changed, bit 1: full invalidation
        if ((dirty & 3) != 0 && model != null) {
            value = model.getValue();
        }
        if ((dirty & 3) != 0) {
            ImageBindingAdapters.bindImage(this.imageView, value);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so field changes never mark this binding dirty.
        return false;
    }
}
