/*
 * Binds a ChatEmptyStateVM to an empty-chat layout. The view model's pager animation model goes
 * into pagerView, and taps on startDmView and createGroupView go through onCallbackClick to the
 * view model's handler. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits and updates only the views the bits
 * call for: bit 1 marks a view-model change and bit 2 a full invalidation.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatEmptyStateVM;
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView;

public class ChatEmptyStateBinding extends ChatEmptyStateBase implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 7 of the 8-slot bindings array; those views get no field in this
     * class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mBackCallback;
    private final View.OnClickListener mCreateGroupListener;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362818, 4);
        sViewsWithIds.put(2131362820, 5);
        sViewsWithIds.put(2131362819, 6);
        sViewsWithIds.put(com.alralin.commons.R.id.guideline, 7);
    }

    public ChatEmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChatEmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 3 hold the tagged views: 3 is createGroupView, 1 pagerView, 0 contentLayout
        // and 2 startDmView. The count 1 reserves the single observed field that setVm registers
        // at index 0.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[3], (Dream11PagerAnimationView) bindings[1], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[2]);
        this.mDirtyFlags = -1;
        this.createGroupView.setTag((Object) null);
        this.pagerView.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.startDmView.setTag((Object) null);
        setRootTag(root);
        // Ids 2 and 1 match the sourceId branches in onCallbackClick, so createGroupView's
        // listener reaches onCreateGroupClicked and startDmView's reaches onStartDMClicked.
        this.mCreateGroupListener = new ClickCallback(this, 2);
        this.mBackCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2 and drops any pending bits. Because executeBindings masks with 3,
            // this still rebinds the pager and also reattaches both click listeners.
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
        if (15 != variableId) {
            return false;
        }
        setVm((ChatEmptyStateVM) variable);
        return true;
    }

    public void setVm(ChatEmptyStateVM Vm) {
        // Observing the view model as local field 0 routes its notifications to onFieldChange,
        // where only field id 0 marks it dirty.
        updateRegistration(0, Vm);
        this.vm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onVmChanged(fieldId);
    }

    private boolean onVmChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        Dream11PagerAnimationVM pagerAnimationVM;
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // bindings run sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatEmptyStateVM vm = this.vm;
        long vmFlags = 3 & dirtyFlags;
        // Example: after setVm alone the flags are 1, so vmFlags is 1, the pager is rebound and
        // the listeners stay as they are. A null vm with flags set pushes null into pagerView.
        if (vmFlags == 0 || vm == null) {
            pagerAnimationVM = null;
        } else {
            pagerAnimationVM = vm.getPagerAnimationVM();
        }
        // Click listeners are attached only on the initial binding pass
        if ((2 & dirtyFlags) != 0) {
            this.createGroupView.setOnClickListener(this.mCreateGroupListener);
            this.startDmView.setOnClickListener(this.mBackCallback);
        }
        if (vmFlags != 0) {
            this.pagerView.setPagerAnimationVM(pagerAnimationVM);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        ChatEmptyStateVM vm;
        // A click with no view model or no handler does nothing.
        if (sourceId == 1) {
            vm = this.vm;
            if (vm != null) {
                ChatEmptyStateVM.IChatEmptyStateHandler handler = vm.getHandler();
                if (handler != null) {
                    handler.onStartDMClicked();
                }
            }
        } else if (sourceId == 2 && (vm = this.vm) != null) {
            ChatEmptyStateVM.IChatEmptyStateHandler handler2 = vm.getHandler();
            if (handler2 != null) {
                handler2.onCreateGroupClicked();
            }
        }
    }
}
