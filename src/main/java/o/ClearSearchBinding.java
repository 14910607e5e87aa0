/*
 * Binds a clear-search view model to a layout with a container and four text views. The message
 * text is built from a string resource, with the model's label as the format argument. The info
 * text is a fixed string, and two click listeners forward taps to the model's callback through
 * onBindingClick. setViewModel and invalidateAll set bits in mDirtyFlags under synchronized(this)
 * and request a rebind; executeBindings then takes those bits and clears them before updating the
 * views.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garmeza.design.textview.D11TextView;

public class ClearSearchBinding extends ClearSearchBindingBase implements BindingClickListener.Listener {

    private static final SparseIntArray sViewsWithIds = null;

    private static final IncludedLayouts sIncludes = null;

    private final View.OnClickListener secondaryActionClickListener;

    private final View.OnClickListener primaryActionClickListener;

    /**
     * Value 1 means the view model changed and value 2 means a full rebind; executeBindings tests
     * mask 3 for anything that depends on either.
     */
    private long mDirtyFlags;

    public ClearSearchBinding(DataBindingComponent dataBindingComponent, View root) {
    	// mapBindings fills a five-slot array from the root view; with no includes and no extra
    	// view ids, the private constructor reads every view from it.
    	this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ClearSearchBinding(DataBindingComponent dataBindingComponent, View root, Object[] os) {
        super(dataBindingComponent, root, 0, (ConstraintLayout) os[0], (D11TextView) os[2], (D11TextView) os[1], (D11TextView) os[4], (D11TextView) os[3]);
        this.mDirtyFlags = -1L;

        this.container.setTag((Object) null);
        this.infoText.setTag((Object) null);
        this.messageText.setTag((Object) null);
        this.secondaryActionText.setTag((Object) null);
        this.primaryActionText.setTag((Object) null);
        setRootTag(root);
        // onBindingClick switches on the ids 1 and 2 given here. Both listeners are assigned
        // before invalidateAll, so they exist when executeBindings attaches them.
        this.secondaryActionClickListener = new BindingClickListener(this, 2);
        this.primaryActionClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, yet 2 alone still passes both masks in
            // executeBindings, since 2 & 3 and 2 & 2 are both nonzero.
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
        // Only variable id 4, the view model, is accepted; returning false for any other id tells
        // the caller the value was not taken.
        if (4 != variableId) {
            return false;
        }
        setViewModel((ClearSearchModel) variable);
        return true;
    }

    public void setViewModel(ClearSearchModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String format;
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under one lock means a change arriving mid-bind sets a fresh bit
            // and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ClearSearchModel viewModel = this.viewModel;
        // Example: with flags 1 (only the model changed), 1 & 3 is nonzero so the message is
        // rebuilt, while 1 & 2 is zero so the info text and listeners stay as they are.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                format = viewModel.getLabel();
            } else {
                format = null;
            }
            format = this.messageText.getResources().getString(2131886193, format);
        } else {
            format = null;
        }
        if ((dirtyFlags & 2) != 0) {
            TextViewBindingAdapter.setText(this.infoText, this.infoText.getResources().getString(2131886194));
            this.secondaryActionText.setOnClickListener(this.secondaryActionClickListener);
            this.primaryActionText.setOnClickListener(this.primaryActionClickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.messageText, format);
        }
    }

    @Override // o.BindingClickListener.Listener
    public final void onBindingClick(int id, View view) {
        ClearSearchModel viewModel;
        ClearSearchModel.Callback callback;
        switch (id) {
            case 1:
                viewModel = this.viewModel;
                if (!(viewModel != null)) {
                    return;
                }
                callback = viewModel.getCallback();
                if (callback != null) {
                    callback.onPrimaryAction(viewModel.getItem());
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (!(viewModel != null)) {
                    return;
                }
                callback = viewModel.getCallback();
                if (callback != null) {
                    callback.onSecondaryAction();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is given 0 local fields, so no observable is registered here to
        // report changes.
        return false;
    }

}
