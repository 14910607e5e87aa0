/*
 * Data-binding implementation that pushes a PendingRequestCarousalVM's state into a
 * PendingRequestCarousalComponent. Three observable slots feed one dirtyFlags bit mask. Slot 0 is
 * the refresh-data field, slot 1 the view model and slot 2 the chat-list-filled field. Setters and
 * field-change callbacks only set bits and request a rebind. executeBindings later reads and
 * clears the mask under the same lock, then calls only the binding adapters whose inputs changed.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.app.dream11.chat.chatlist.PendingRequestCarousalVM;
import com.app.dream11.social.pendingrequest.PendingRequestCarousalComponent;

import app.PendingRequestCarousalBinding;
import app.RequestCenterConfig;

public class PendingRequestCarousalBindingImpl extends PendingRequestCarousalBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Guarded by synchronized(this), because change callbacks and executeBindings may run on
     * different threads.
     */
    private long dirtyFlags;

    private boolean onChangeChatListFilled(int i) {
        // Only property id 0, meaning the whole observable changed, marks the binding dirty; any
        // other id is ignored and reports no change.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangePendingRequestCarousalVM(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeRefreshData(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public PendingRequestCarousalBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The view array holds one entry, the root component, which the private constructor casts
        // from index 0.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private PendingRequestCarousalBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 3 is the number of observable slots, matching registration indices 0, 1 and 2 used
        // below.
        super(dataBindingComponent, view, 3, (PendingRequestCarousalComponent) objArr[0]);
        // invalidateAll then replaces -1 with just the full-rebind bit 8.
        this.dirtyFlags = -1;
        this.component.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Variable id 53 is the only one this binding accepts; any other id returns false, so the
        // caller can try elsewhere.
        if (53 != i) {
            return false;
        }
        setPendingRequestCarousalVM((PendingRequestCarousalVM) obj);
        return true;
    }

    public void setPendingRequestCarousalVM(PendingRequestCarousalVM pendingRequestCarousalVM) {
        // Re-registering slot 1 detaches the listener from any previous view model, so only the
        // current one triggers onFieldChange.
        updateRegistration(1, pendingRequestCarousalVM);
        this.viewModel = pendingRequestCarousalVM;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The slot index selects the flag: slot 0 sets 1, slot 1 sets 2, slot 2 sets 4.
        if (i == 0) {
            return onChangeRefreshData(i2);
        }
        if (i == 1) {
            return onChangePendingRequestCarousalVM(i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeChatListFilled(i2);
    }

    // Flag bits: 1 = refresh data field, 2 = view model, 4 = chat list filled field, 8 = full rebind.
    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Clearing inside the lock means a change arriving during the bind sets fresh bits and
            // schedules another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        PendingRequestCarousalVM viewModel = this.viewModel;
        Boolean chatListFilledValue = null;
        RequestCenterConfig pendingRequestCarousalData;
        IRefreshListener requestCountRefreshListener;
        Boolean refreshDataValue;
        // 0xf covers every bit, 0xb is refresh data, view model or full rebind, and 0xe is view
        // model, chat list or full rebind. For example, a change of only chat-list-filled gives 4,
        // which skips the 0xb block but enters the 0xe block.
        if ((dirty & 0xf) != 0) {
            if ((dirty & 0xb) != 0) {
                ObservableField<Boolean> refreshPendingCarousalRequestData;
                if (viewModel != null) {
                    pendingRequestCarousalData = viewModel.getPendingRequestCarousalData();
                    requestCountRefreshListener = viewModel.getRequestCountRefreshListener();
                    refreshPendingCarousalRequestData = viewModel.getRefreshPendingCarousalRequestData();
                } else {
                    pendingRequestCarousalData = null;
                    requestCountRefreshListener = null;
                    refreshPendingCarousalRequestData = null;
                }
                // The observer moves to the current view model's field; a null field drops the old
                // registration.
                updateRegistration(0, refreshPendingCarousalRequestData);
                refreshDataValue = refreshPendingCarousalRequestData != null ? refreshPendingCarousalRequestData.get() : null;
            } else {
                pendingRequestCarousalData = null;
                requestCountRefreshListener = null;
                refreshDataValue = null;
            }
            if ((dirty & 0xe) != 0) {
                ObservableField<Boolean> chatListFilled;
                if (viewModel != null) {
                    chatListFilled = viewModel.getChatListFilled();
                } else {
                    chatListFilled = null;
                }
                updateRegistration(2, chatListFilled);
                if (chatListFilled != null) {
                    chatListFilledValue = chatListFilled.get();
                }
            }
        } else {
            pendingRequestCarousalData = null;
            requestCountRefreshListener = null;
            refreshDataValue = null;
        }
        if ((dirty & 0xe) != 0) {
            // In the chat-list-only case traced above, the null defaults set in the other branch
            // are never passed on, because the 0xb check below fails.
            PendingRequestBindingAdapter.bindChatListFilled(this.component, chatListFilledValue);
        }
        if ((dirty & 0xb) != 0) {
            PendingRequestBindingAdapter.bindPendingRequestBar(this.component, pendingRequestCarousalData, refreshDataValue, requestCountRefreshListener);
        }
    }
}
