/*
 * Binds a ChatListVM to a chat-list layout made of a swipe-refresh container, a recycler view, a
 * floating action button, a loading include and an error include. The view model and its
 * observable fields are registered in slots 0 to 6. A change in a slot sets one bit of mDirtyFlags
 * and requests a rebind. executeBindings then takes a snapshot of the bits, clears them, and
 * reapplies only the view properties whose mask matches. Clicks on the error include's retry
 * control come back through mCallback1 to onClick, which calls the current view model. The two
 * included bindings are invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this one.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.app.dream11.chat.chatlist.ChatListVM;
import com.app.dream11.chat.ui.CustomSwipeToRefresh;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CreateGroupBindingImpl extends ChatListBinding implements ClickListener.Callback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static  {
        // Seven bound slots: 0 root frame, 1 swipeRefresh, 2 inner frame, 3 recyclerView, 4
        // fab, 5 shimmer include, 6 error include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The loading layout is included under root slot 0 and lands at bindings index 5. The
        // error layout is included under slot 2 and lands at index 6.
        sIncludes.setIncludes(0, 
            new String[] { "layout_chat_list_shimmer" },
            new int[] { 5 },
            new int[] { 2131558801 });
        sIncludes.setIncludes(2, 
            new String[] { "layout_chat_window_error_state" },
            new int[] { 6 },
            new int[] { 2131558808 });
        // No views are looked up by id, so the bindings array is filled only from tagged views and
        // the two includes.
        sViewsWithIds = null;
    }
    /**
     * The loading include is kept here because the superclass constructor receives only the error
     * include, which it exposes as statusGuard.
     */
    private final LayoutChatListShimmerBinding mboundView5;
    private final FrameLayout mboundView2;
    /**
     * Created once in the constructor. It is attached to the error include only during a full
     * binding pass.
     */
    private final View.OnClickListener mCallback1;

    // one bit per observed field, bit 7 for the initial binding
    private long mDirtyFlags = -1L;
    
    public CreateGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the root's seven bound slots into an array, then passes them to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CreateGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 4, 6, 1 and 3 become the superclass fields used below as fab, statusGuard,
        // swipeRefresh and recyclerView.
        super(bindingComponent, root, 7
            , (FloatingActionButton) bindings[4]
            , (LayoutChatWindowErrorStateBinding) bindings[6]
            , (CustomSwipeToRefresh) bindings[1]
            , (PaginationRecyclerView) bindings[3]
            );
        // The button gets a fixed tag, while the other bound views have their tags cleared.
        this.fab.setTag("CreateGroup");
        // Registers each include as a child of this binding.
        setContainedBinding(this.statusGuard);
        this.mboundView5 = (LayoutChatListShimmerBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeRefresh.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        // Runs last, so the first full pass is scheduled only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this lock, so bits set by field
        // callbacks on other threads are not lost.
        synchronized(this) {
                // Assigns rather than ORs. Bit 7 is part of every mask in executeBindings, so the
                // next pass rereads all values and also attaches the retry listener.
                mDirtyFlags = 0x80L;
        }
        mboundView5.invalidateAll();
        statusGuard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding or either include still has dirty state.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (statusGuard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and it is routed to setViewModel. Any other id returns
        // false.
        if (5 == variableId) {
            setViewModel((ChatListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ChatListVM ViewModel) {
        // Slot 0 observes the view model object itself. Passing a different instance moves the
        // listener to it, and null drops it.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is part of every mask, so a new view model causes all of its fields to be
            // reread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes receive the same owner so that their own observed values follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        statusGuard.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 view model, 1 loading, 2 error
        // flag, 3 error state, 4 pagination, 5 add-group button, 6 swipe refresh. Returning true
        // asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
            case 1 :
                return onChangeViewModelLoadingStateToBeShown(fieldId);
            case 2 :
                return onChangeViewModelErrorFlag(fieldId);
            case 3 :
                return onChangeViewModelErrorStateToBeShown(fieldId);
            case 4 :
                return onChangeViewModelPaginationEnabled(fieldId);
            case 5 :
                return onChangeViewModelAddGroupButtonToBeShown(fieldId);
            case 6 :
                return onChangeViewModelShowSwipeToRefresh(fieldId);
        }
        return false;
    }
    /**
     * Each handler maps slot N to bit 1 << N. For example, slot 3 sets 0x8. Only fieldId 0 marks
     * the binding dirty; any other field id returns false and leaves the views unchanged.
     */
    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingStateToBeShown(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorStateToBeShown(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaginationEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddGroupButtonToBeShown(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSwipeToRefresh(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared inside the lock before any value is read. A change that
            // arrives during this pass therefore sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the view model or a field is null, so unboxed values
        // fall back to false.
        java.lang.Boolean viewModelErrorStateToBeShownGet = null;
        boolean viewModelErrorStateToBeShownViewModelErrorToBooleanFalse = false;
        java.lang.Boolean viewModelLoadingStateToBeShownGet = null;
        PaginationRecyclerView.PaginationListener viewModelPaginationListener = null;
        boolean viewModelShowSwipeToRefreshGet = false;
        java.lang.Boolean viewModelAddGroupButtonToBeShownGet = null;
        ChatListVM viewModel = this.viewModel;
        boolean viewModelPaginationEnabledGet = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelChatListFABClicked = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateToBeShownGet = false;
        java.lang.Boolean viewModelLoadingStateToBeShownViewModelLoadingToBooleanFalse = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelPullToRefresh = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelErrorStateToBeShown = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingStateToBeShown = null;
        androidx.databinding.ObservableBoolean viewModelPaginationEnabled = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAddGroupButtonToBeShown = null;
        androidx.databinding.ObservableBoolean viewModelShowSwipeToRefresh = null;

        // 0xfb is the union of the read masks below: 0x83 | 0x89 | 0x91 | 0x81 | 0xa1 | 0xc1.
        if ((dirtyFlags & 0xfbL) != 0) {


            // 0x83 matches a new view model (bit 0), a loading change (bit 1) or a full pass (bit
            // 7).
            if ((dirtyFlags & 0x83L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingStateToBeShown
                        viewModelLoadingStateToBeShown = viewModel.isLoadingStateToBeShown();
                    }
                    // The slot is registered again even when the value is null, so the listener
                    // follows the field the current view model returns.
                    updateRegistration(1, viewModelLoadingStateToBeShown);


                    if (viewModelLoadingStateToBeShown != null) {
                        // read viewModel.loadingStateToBeShown.get()
                        viewModelLoadingStateToBeShownGet = viewModelLoadingStateToBeShown.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingStateToBeShown.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateToBeShownGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingStateToBeShownGet);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingStateToBeShown.get())
                    viewModelLoadingStateToBeShownViewModelLoadingToBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateToBeShownGet;
            }
            // 0x89 matches a new view model, an error-state change (bit 3) or a full pass.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorStateToBeShown
                        viewModelErrorStateToBeShown = viewModel.isErrorStateToBeShown();
                    }
                    updateRegistration(3, viewModelErrorStateToBeShown);


                    if (viewModelErrorStateToBeShown != null) {
                        // read viewModel.errorStateToBeShown.get()
                        viewModelErrorStateToBeShownGet = viewModelErrorStateToBeShown.get();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.errorStateToBeShown.get())
                    viewModelErrorStateToBeShownViewModelErrorToBooleanFalse = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorStateToBeShownGet);
            }
            // 0x91 matches bits 0, 4 and 7. The unboxed flag stays false when the view model or
            // its field is null.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paginationEnabled
                        viewModelPaginationEnabled = viewModel.isPaginationEnabled();
                    }
                    updateRegistration(4, viewModelPaginationEnabled);


                    if (viewModelPaginationEnabled != null) {
                        // read viewModel.paginationEnabled.get()
                        viewModelPaginationEnabledGet = viewModelPaginationEnabled.get();
                    }
            }
            // These three values are plain getters and are not observed. They are refreshed only
            // when the view model is replaced or on a full pass.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paginationListener
                        viewModelPaginationListener = viewModel.getPaginationListener();
                        // read viewModel.pullToRefresh
                        viewModelPullToRefresh = viewModel.getPullToRefresh();
                        // read viewModel.chatListFABClicked
                        viewModelChatListFABClicked = viewModel.getChatListFABClicked();
                    }
            }
            // 0xa1 matches bits 0, 5 and 7.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addGroupButtonToBeShown
                        viewModelAddGroupButtonToBeShown = viewModel.isAddGroupButtonToBeShown();
                    }
                    updateRegistration(5, viewModelAddGroupButtonToBeShown);


                    if (viewModelAddGroupButtonToBeShown != null) {
                        // read viewModel.addGroupButtonToBeShown.get()
                        viewModelAddGroupButtonToBeShownGet = viewModelAddGroupButtonToBeShown.get();
                    }
            }
            // 0xc1 matches bits 0, 6 and 7.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSwipeToRefresh
                        viewModelShowSwipeToRefresh = viewModel.getShowSwipeToRefresh();
                    }
                    updateRegistration(6, viewModelShowSwipeToRefresh);


                    if (viewModelShowSwipeToRefresh != null) {
                        // read viewModel.showSwipeToRefresh.get()
                        viewModelShowSwipeToRefreshGet = viewModelShowSwipeToRefresh.get();
                    }
            }
        }
        // Each apply mask below equals a read mask above, so every value written in this pass was
        // read in this same pass.
        if ((dirtyFlags & 0xa1L) != 0) {

            ViewBindingAdapters.bindFlag(this.fab, viewModelAddGroupButtonToBeShownGet);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            ViewBindingAdapters.setClickAction(this.fab, viewModelChatListFABClicked);
            ViewBindingAdapters.setOnRefresh(this.swipeRefresh, viewModelPullToRefresh);
            PaginationRecyclerView.setPaginationListener(this.recyclerView, viewModelPaginationListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            ViewBindingAdapters.bindFlag(this.statusGuard.getRoot(), viewModelErrorStateToBeShownGet);
            ViewBindingAdapters.bindFlag(this.recyclerView, viewModelErrorStateToBeShownViewModelErrorToBooleanFalse);
        }
        // The listener does not depend on the view model, because onClick reads this.viewModel at
        // the moment of the click. Attaching it once per full pass is therefore enough.
        if ((dirtyFlags & 0x80L) != 0) {

            this.statusGuard.setRetryClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            this.mboundView5.setLoadingState(viewModelLoadingStateToBeShownGet);
            ViewBindingAdapters.bindFlag(this.mboundView2, viewModelLoadingStateToBeShownViewModelLoadingToBooleanFalse);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            ViewBindingAdapters.setRefreshing(this.swipeRefresh, viewModelShowSwipeToRefreshGet);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            PaginationRecyclerView.setPagination(this.recyclerView, viewModelPaginationEnabledGet);
        }
        // The includes run after this binding's own views, so their pending changes are applied in
        // the same pass.
        executeBindingsOn(mboundView5);
        executeBindingsOn(statusGuard);
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {

        ChatListVM viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read when the click happens. If none is set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onRetryClick();
        }
    }
}
