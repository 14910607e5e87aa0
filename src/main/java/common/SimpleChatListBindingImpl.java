/*
 * A smaller chat-list binding with a FrameLayout root, a list and an error text, and no included
 * layout, driven by the same ChatListViewModel. Two observed fields and the model variable set
 * bits in dirtyFlags. executeBindings takes and clears these bits, then rebinds only the views
 * whose mask matches. A click on the error text calls the model's retry action.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public class SimpleChatListBindingImpl extends SimpleChatListBinding implements o.ClickListener.Callback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewsWithIds;

    private final FrameLayout rootLayout;
    private final View.OnClickListener callback;
    /**
     * Bits: 1 is the reauthorized field (slot 0), 2 the refreshing field (slot 1), 4 a new model
     * and 8 a full rebind.
     */
    private long dirtyFlags;

    static {
        includedLayouts = null;
        // Slots 3 to 5 of the six-slot array go to views that have only ids; slot 0 is the root, 1
        // the error text and 2 the list.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131363137, 3);
        viewsWithIds.put(2131363458, 4);
        viewsWithIds.put(2131363918, 5);
    }

    public SimpleChatListBindingImpl(DataBindingComponent bindingComponent,
                                     View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, viewsWithIds));
    }

    private SimpleChatListBindingImpl(DataBindingComponent bindingComponent,
                                      View view,
                                      Object[] objects) {
        // 2 is the count of observed fields, matching the two cases in onFieldChange.
        super(bindingComponent, view, 2,
                (DreamRecyclerView) objects[2], (D11TextView) objects[1]);
        // All ones marks everything dirty until invalidateAll below narrows it to 8.
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) objects[0];
        this.rootLayout.setTag(null);
        rv.setTag(null);
        tvErrorMsg.setTag(null);
        setRootTag(view);

        // There is only one click source, so onClick ignores its id.
        callback = new o.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone matches every mask in executeBindings.
            dirtyFlags = 8;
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
        boolean variableSet = true;
        if (11 == variableId) {
            setData((ChatListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(ChatListViewModel Data) {
        this.mData = Data;
        synchronized (this) {
            // 4 is in masks 0xc, 0xd and 0xe, so a new model re-reads the scroll listener and both
            // fields and re-registers the two observers.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeField0(fieldId);
            case 1:
                return onChangeField1(fieldId);
        }
        return false;
    }

    private boolean onChangeField0(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change during binding sets a new
        // bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean isReauthorizedValues = null;
        ChatListViewModel data = this.mData;
        androidx.databinding.ObservableField<java.lang.Boolean> isReauthorized = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataIsRefreshing = null;
        Boolean isRefreshingValues = null;
        DreamRecyclerView.ScrollListener dataListener = null;


        if ((dirtyFlags & 0xfL) != 0) {


                // The scroll listener is not observed, so it is re-read only for a new model or a
                // full rebind (0xc).
                if ((dirtyFlags & 0xcL) != 0 && data != null) {
                    dataListener = data.getScrollListener();
                }
                // 0xd adds the reauthorized bit 1. A null model leaves the field null,
                // updateRegistration(0, null) drops the old observer, and the bound value is null.
                if ((dirtyFlags & 0xdL) != 0) {


                        if (data != null) {
                            isReauthorized = data.getIsReauthorized();
                        }
                        updateRegistration(0, isReauthorized);


                        if (isReauthorized != null) {
                            isReauthorizedValues = isReauthorized.get();
                        }
                }
                // For example, when the refreshing field changes, flags become 2. 2 & 0xe is
                // nonzero, but 2 & 0xd and 2 & 0xc are zero, so only the error text's flag is
                // rebound.
                if ((dirtyFlags & 0xeL) != 0) {


                        if (data != null) {
                            dataIsRefreshing = data.getIsRefreshing();
                        }
                        updateRegistration(1, dataIsRefreshing);


                        if (dataIsRefreshing != null) {
                            isRefreshingValues = dataIsRefreshing.get();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            o.ViewBindingAdapters.bindFlag(this.rootLayout, isReauthorizedValues);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            DreamRecyclerView.setScrollListener(this.rv, dataListener);
        }
        // The click listener is set only on a full rebind, since it never depends on the model.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvErrorMsg.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            o.ViewBindingAdapters.bindFlag(this.tvErrorMsg, isRefreshingValues);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean callbackArg_1_0 = false;
        ChatListViewModel data = this.mData;
        // A click before setData, or when no action listener is set, is ignored.
        callbackArg_1_0 = (data != null) ? true : false;
        if (callbackArg_1_0) {
            ChatListViewModel.ActionListener androidxDatabindingViewDataBindingSafeUnboxDataListener = null;
            androidxDatabindingViewDataBindingSafeUnboxDataListener = data.getActionListener();
            callbackArg_1_0 = (androidxDatabindingViewDataBindingSafeUnboxDataListener != null) ? true : false;
            if (callbackArg_1_0) {
                androidxDatabindingViewDataBindingSafeUnboxDataListener.onRetry();
            }
        }
    }

}
