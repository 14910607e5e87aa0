/*
 * Data binding for a panel layout holding one D11Button, with a click listener variable passed to
 * that button. Setting the listener marks a dirty bit and requests a rebind. executeBindings later
 * takes and clears the dirty flags under the object's lock, then pushes the listener onto the
 * button. Flag bit 1 records a listener change and bit 2 a full invalidation; either one triggers
 * the update.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import com.garmeza.design.button.D11Button;

public class ClickPanelBindingImpl extends app.ClickListenerBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps three view ids to binding slots 2 to 4. Slots 0 and 1 are read in the constructor as
     * the root layout and the button.
     */
    private static final SparseIntArray idToIndex = new SparseIntArray();
    private final D11Button button;
    private long dirtyFlags;

    static {
        idToIndex.put(2131363048, 2);
        idToIndex.put(2131363918, 3);
        idToIndex.put(2131363866, 4);
    }

    public ClickPanelBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, includedLayouts, idToIndex));
    }

    private ClickPanelBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        // -1 sets every bit until invalidateAll below replaces it with the full-invalidation bit.
        this.dirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) objArr[0]).setTag(null);
        this.button = (D11Button) objArr[1];
        this.button.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Only variable id 58 is handled. Any other id returns false, telling the caller it was
        // not bound here.
        if (58 != variableId) {
            return false;
        }
        setClickListener((View.OnClickListener) obj);
        return true;
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Flags are read and cleared together under the lock, so a change made after this
            // point sets a fresh bit and causes another pass.
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickListener;
        // Mask 3 covers both the listener bit and the invalidate-all bit.
        if ((j & 3) != 0) {
            this.button.setOnClickListener(onClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
