/*
 * Data binding for a scroll view that holds one text view; its only variable is a click listener.
 * Setting the listener or invalidating sets bits in a shared dirty mask and requests a rebind.
 * executeBindings later takes a snapshot of that mask, clears it under the lock and applies the
 * listener to the text view. Bit 1 means the listener changed and bit 2 means everything must be
 * rebound.
 */
package core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.app.dream11.ui.CustomTextView;

public class ClickableTextBindingImpl extends ClickableTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ClickableTextBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // Two slots are mapped: slot 0 is the root scroll view and slot 1 is the text view passed
        // to the superclass.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));

    }

    private ClickableTextBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (CustomTextView) objArr[1]);
        ((ScrollView) objArr[0]).setTag(null);
        mTextView.setTag(null);
        setRootTag(view);
        // Leaves bit 2 set, so the first executeBindings sets the listener on the text view even
        // if none was given, which applies null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;

        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean variableSet = true;
        if (59 == i) {
            setClickListener((View.OnClickListener) obj);
        } else {
            // Any variable id other than 59 is not handled and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared inside the lock, so a listener set during binding sets a fresh
            // bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mClickListener;
        if ((dirtyFlags & 3) != 0) {
            mTextView.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false for every field change, so only setClickListener and invalidateAll set
        // dirty bits here.
        return false;
    }


}
