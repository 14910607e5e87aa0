/*
 * Binds a ChatEmptyStateVM to the empty chat screen. It passes the model's PagerAnimationVM to the
 * pager view and wires the two buttons to the model's handler through ClickListener source ids 1
 * (start DM) and 2 (create group). The only observable is the view model on local field 0, with
 * dirty bit 0x1. Bit 0x2 is the full rebind, which also attaches the button listeners. Clicks read
 * the current model at click time, so replacing the model needs no rewiring.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatEmptyStateVM;
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView;
import common.PagerAnimationVM;

public class EmptyStateBindingImpl extends EmptyStateBinding implements ClickListener.Callback
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final View.OnClickListener startDmListener;
    private final View.OnClickListener createGroupListener;
    
    static {
        // No included layouts. Four views located by resource id fill slots 4 to 7, and this class
        // keeps none of them.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(2131362818, 4);
        EmptyStateBindingImpl.sViewsWithIds.put(2131364006, 5);
        EmptyStateBindingImpl.sViewsWithIds.put(2131362819, 6);
        EmptyStateBindingImpl.sViewsWithIds.put(2131363948, 7);
    }
    
    public EmptyStateBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, EmptyStateBindingImpl.sIncludes, EmptyStateBindingImpl.sViewsWithIds));
    }
    
    private EmptyStateBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // A single local observable. Slot 1 is the pager, 0 the root, 3 the create-group button
        // and 2 the start-DM button.
        super(dataBindingComponent, view, 1, (Dream11PagerAnimationView)array[1], (ConstraintLayout)array[0], (View)array[3], (View)array[2]);
        this.mDirtyFlags = -1L;
        this.pagerAnimation.setTag(null);
        this.root.setTag(null);
        this.createGroupButton.setTag(null);
        this.startDmButton.setTag(null);
        this.setRootTag(view);
        // onClick treats source id 1 as start DM and id 2 as create group, so these ids must stay
        // in step with its switch.
        this.startDmListener = new ClickListener(this, 1);
        this.createGroupListener = new ClickListener(this, 2);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit, which every mask below contains.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled;
        // Only variable id 53 is handled, the same id passed to notifyPropertyChanged.
        if (53 == variableId) {
            this.setViewModel((ChatEmptyStateVM)variable);
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    public void setViewModel(final ChatEmptyStateVM viewModel) {
        // The model is observed on local field 0, and only a whole-object change (field id 0) on
        // it marks bit 0x1.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onViewModelChanged(fieldId);
            }
        }
    }
    
    private boolean onViewModelChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ChatEmptyStateVM viewModel = this.viewModel;
        PagerAnimationVM pagerAnimationVM = null;
        // Mask 0x3 covers a model change or a full rebind. Without a model, null is passed to the
        // pager view.
        if ((0x3L & mDirtyFlags) != 0x0L && viewModel != null) {
            pagerAnimationVM = viewModel.getPagerAnimationVM();
        }
        if ((0x3L & mDirtyFlags) != 0x0L) {
            this.pagerAnimation.setPagerAnimationVM(pagerAnimationVM);
        }
        // Full rebind only. The listeners never capture a model; they read this.viewModel when
        // clicked.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.createGroupButton.setOnClickListener(this.createGroupListener);
            this.startDmButton.setOnClickListener(this.startDmListener);
        }
    }
    
    /**
     * Reads the current model and its handler at click time, and a missing model or handler makes
     * the click a no-op. Source ids other than 1 and 2 are ignored.
     */
    @Override
    public final void onClick(final int sourceId, final View view) {
        switch (sourceId) {
            case 2: {
                final ChatEmptyStateVM viewModel = this.viewModel;
                if (viewModel != null) {
                    final ChatEmptyStateVM.IChatEmptyStateHandler handler = viewModel.getHandler();
                    if (handler != null) {
                        handler.onCreateGroupClicked();
                    }
                }
                break;
            }
            case 1: {
                final ChatEmptyStateVM viewModel = this.viewModel;
                if (viewModel != null) {
                    final ChatEmptyStateVM.IChatEmptyStateHandler handler = viewModel.getHandler();
                    if (handler != null) {
                        handler.onStartDMClicked();
                    }
                }
                break;
            }
        }
    }
}
