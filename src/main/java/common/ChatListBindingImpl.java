/*
 * Binds a chat-list screen to a ChatListViewModel: a list fed with the model's items, an error
 * text, the root layout and an included band layout. Setting the model or a change in one of six
 * observed fields sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, re-reads only the model values whose mask matches,
 * re-registers their observers and pushes the values to the views, then runs the included binding.
 * Clicks on the error text and on the band come back through onClick, which forwards them to the
 * model's action listener.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ChatListBindingImpl extends ChatListBinding implements o.ClickListener.Callback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final View.OnClickListener mcallback1;
    private final View.OnClickListener mcallback2;
    /**
     * Pending work as a bit set: values 1 to 32 are the observed fields with localFieldIds 0 to 5,
     * 64 is a new model and 128 is a full rebind. It starts as all ones, so everything counts as
     * dirty until the constructor's invalidateAll narrows it to 128.
     */
    private long mDirtyFlags = -1L;

    static {
        // Seven slots match the seven passed to mapBindings: root, error text, list, included band
        // and three views that have only ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The band layout is included inside slot 0, and its binding lands in slot 3, which the
        // private constructor casts to the containing binding.
        sIncludes.setIncludes(0, new String[]{"layout_chat_list_contact_sync_band"}, new int[]{3}, new int[]{2131558798});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363137, 4);
        sViewsWithIds.put(2131363458, 5);
        sViewsWithIds.put(2131363918, 6);
    }

    public ChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observable fields this binding can register, matching the
        // localFieldIds 0 to 5 handled in onFieldChange.
        super(bindingComponent, root, 6
                , (o.StatusGuardColorBindingBase) bindings[3]
                , (DreamRecyclerView) bindings[2]
                , (D11TextView) bindings[1]
        );
        setContainedBinding(mContainingBinding);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared once mapBindings has used them to find these views.
        this.mboundView0.setTag(null);
        rv.setTag(null);
        tvErrorMsg.setTag(null);
        setRootTag(root);
        // 1 and 2 are the source ids that onClick switches on: 1 for the error text and 2 for the
        // band.
        mcallback1 = new o.ClickListener(this, 1);
        mcallback2 = new o.ClickListener(this, 2);
        // Marks a full rebind, so the first executeBindings sets the listeners, the layout manager
        // and every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 128 alone already matches every mask in
            // executeBindings.
            mDirtyFlags = 128;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated as well.
        mContainingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included band also counts, because executeBindings runs that work at
        // its end.
        if (mContainingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 11 is the variable id of the model; any other id returns false and changes nothing.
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
            // Bit 64 is in every field mask, so a new model re-reads all the fields and moves
            // their observers from the old model to the new one.
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observers follow the same lifecycle.
        mContainingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Only fieldId 0,
        // the whole-object change id, sets a bit, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeField0(fieldId);
            case 1:
                return onChangeField1(fieldId);
            case 2:
                return onChangeField2(fieldId);
            case 3:
                return onChangeField3(fieldId);
            case 4:
                return onChangeField4(fieldId);
            case 5:
                return onChangeField5(fieldId);
        }
        return false;
    }

    private boolean onChangeField0(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField3(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField4(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField5(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatListViewModel data = mData;
        String dataReasonTextValue;
        Boolean dataIsRefreshingValue;
        Boolean dataIsReauthorizedValue;
        ReasonListener dataListener;
        boolean dataShowSyncViewValue;
        ItemBinding dataItemLayoutConfig;
        androidx.databinding.ObservableList dataItems;

        // If no bit in 0xfd is set, every value keeps its default and no observer is touched. For
        // example, when only isRefreshing changes, flags are 1, which matches here and 0xc1 but no
        // other field mask, so only the error text's flag is rebound.
        if ((dirtyFlags & 0xfdL) != 0) {
            // 0xd0 is a full rebind, a new model or a change to the item list (16).
            if ((dirtyFlags & 0xd0L) != 0) {
                if (data != null) {
                    dataItemLayoutConfig = data.getItemLayoutConfig();
                    dataItems = data.getItems();
                } else {
                    dataItemLayoutConfig = null;
                    dataItems = null;
                }
                // Observing the list in slot 4 brings list changes back through onChangeField4; a
                // null list drops the old observer.
                updateRegistration(4, dataItems);
            } else {
                dataItemLayoutConfig = null;
                dataItems = null;
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.databinding.ObservableField<Boolean> dataIsRefreshing;
                if (data != null) {
                    dataIsRefreshing = data.getIsRefreshing();
                } else {
                    dataIsRefreshing = null;
                }
                updateRegistration(0, dataIsRefreshing);
                // A null model or field yields null, and that null is what the flag adapter
                // receives.
                if (dataIsRefreshing != null) {
                    dataIsRefreshingValue = dataIsRefreshing.get();
                } else {
                    dataIsRefreshingValue = null;
                }
            } else {
                dataIsRefreshingValue = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.databinding.ObservableBoolean dataShowSyncView;
                if (data != null) {
                    dataShowSyncView = data.getShowSyncView();
                } else {
                    dataShowSyncView = null;
                }
                updateRegistration(2, dataShowSyncView);
                // Unlike the Boolean fields, the sync flag is a primitive, so a missing model or
                // field falls back to false.
                if (dataShowSyncView != null) {
                    dataShowSyncViewValue = dataShowSyncView.get();
                } else {
                    dataShowSyncViewValue = false;
                }
            } else {
                dataShowSyncViewValue = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.databinding.ObservableField<Boolean> dataIsReauthorized;
                if (data != null) {
                    dataIsReauthorized = data.getIsReauthorized();
                } else {
                    dataIsReauthorized = null;
                }
                updateRegistration(3, dataIsReauthorized);
                if (dataIsReauthorized != null) {
                    dataIsReauthorizedValue = dataIsReauthorized.get();
                } else {
                    dataIsReauthorizedValue = null;
                }
            } else {
                dataIsReauthorizedValue = null;
            }
            // 0xe0 covers the reason text (32). The listener is read under the same condition
            // because it is not observed and changes only with the model.
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.databinding.ObservableField<String> dataReasonText;
                if (data != null) {
                    dataListener = data.getListener();
                    dataReasonText = data.getReasonText();
                } else {
                    dataReasonText = null;
                    dataListener = null;
                }
                updateRegistration(5, dataReasonText);
                if (dataReasonText != null) {
                    dataReasonTextValue = dataReasonText.get();
                } else {
                    dataReasonTextValue = null;
                }
            } else {
                dataReasonTextValue = null;
                dataListener = null;
            }
        } else {
            dataReasonTextValue = null;
            dataIsRefreshingValue = null;
            dataIsReauthorizedValue = null;
            dataListener = null;
            dataShowSyncViewValue = false;
            dataItemLayoutConfig = null;
            dataItems = null;
        }
        // This block runs only on a full rebind, because the two click listeners and the fixed
        // linear layout manager never depend on the model.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mContainingBinding.setClickListener(mcallback2);
            RecyclerViewBindings.setLayoutManager(this.rv, LayoutManagerFactory.linear(1, false));
            this.tvErrorMsg.setOnClickListener(mcallback1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The band's flag is set before the included binding runs at the end, so the band sees
            // the new value in the same pass.
            this.mContainingBinding.setFlag(Boolean.valueOf(dataShowSyncViewValue));
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            o.ViewBindingAdapters.bindFlag(this.mboundView0, dataIsReauthorizedValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            o.ViewBindingAdapters.setReason(this.mboundView0, dataReasonTextValue, dataListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.rv, dataItemLayoutConfig, dataItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            o.ViewBindingAdapters.bindFlag(this.tvErrorMsg, dataIsRefreshingValue);
        }
        // The included band's pending bindings run last, after this pass has given the band its
        // click listener and flag.
        executeBindingsOn(mContainingBinding);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean callbackArg_1_0 = false;
        // Source 1 is the error text, which calls onRetry, and source 2 is the band, which calls
        // onClose. Each case checks the model and its listener for null, so a click before
        // setData, or when no listener is set, does nothing.
        switch(sourceId) {
            case 1: {
                ChatListViewModel data = mData;
                callbackArg_1_0 = (data != null) ? true : false;
                if (callbackArg_1_0) {

                    ChatListViewModel.ActionListener androidxDatabindingViewDataBindingSafeUnboxDataListener = null;
                    androidxDatabindingViewDataBindingSafeUnboxDataListener = data.getActionListener();
                    callbackArg_1_0 = (androidxDatabindingViewDataBindingSafeUnboxDataListener != null) ? true : false;
                    if (callbackArg_1_0) {
                        androidxDatabindingViewDataBindingSafeUnboxDataListener.onRetry();
                    }
                }
                break;
            }
            case 2: {
                ChatListViewModel data = mData;
                callbackArg_1_0 = (data != null) ? true : false;
                if (callbackArg_1_0) {

                    ChatListViewModel.ActionListener androidxDatabindingViewDataBindingSafeUnboxDataListener = null;
                    androidxDatabindingViewDataBindingSafeUnboxDataListener = data.getActionListener();
                    callbackArg_1_0 = (androidxDatabindingViewDataBindingSafeUnboxDataListener != null) ? true : false;
                    if (callbackArg_1_0) {
                        androidxDatabindingViewDataBindingSafeUnboxDataListener.onClose();
                    }
                }
                break;
            }
        }
    }
}
