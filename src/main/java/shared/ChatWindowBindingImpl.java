/*
 * Data binding that pushes a BaseChatWindowVM's state onto the chat window views: the
 * scroll-to-bottom button, the error container, the recycler view, the unread count card and text,
 * the typing indicator and two included pagination bindings. Observed sources call onFieldChange,
 * which sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits, rereads only the view-model values whose masks match, and applies them to the views.
 * Bit 2048 marks a full rebind and bit 32 a view-model change, and every mask in executeBindings
 * includes both.
 */
package shared;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.ChatPaginationBinding;
import bindings.LayoutChatWindowBinding;
import com.app.dream11.chat.ui.PaginationVM;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o.ClickListener;
import o.LayoutChatWindowErrorStateBinding;
import o.ViewBindingAdapters;

public class ChatWindowBindingImpl extends LayoutChatWindowBinding implements ClickListener.Callback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits of pending work: 1, 2, 16 and 64 are set by observed fields in onFieldChange, 32 and
     * 128 to 1024 by the view model, and 2048 means rebind everything.
     */
    private long mDirtyFlags;
    private final androidx.cardview.widget.CardView mboundView1;
    private final LayoutChatWindowErrorStateBinding mboundView10;
    /**
     * Sends the error-state retry click to onClick with source id 1. It is built once and given to
     * the included error binding only on a full rebind.
     */
    private final View.OnClickListener retryClickListener;

    static {
        // Ten binding slots. Layout index 0 includes two pagination layouts, filled into slots 8
        // and 9, and index 4 includes the error-state layout, filled into slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_pagination_binding_view", "layout_pagination_binding_view"}, new int[]{8, 9}, new int[]{2131558826, 2131558826});
        sIncludes.setIncludes(4, new String[]{"layout_chat_window_error_state"}, new int[]{7}, new int[]{2131558808});
        sViewsWithIds = null;
    }

    public ChatWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills the ten-slot array that the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ChatWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observed-field ids, matching cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
                , (ChatPaginationBinding) bindings[9], (FloatingActionButton) bindings[6]
                , (FrameLayout) bindings[4], (DreamRecyclerView) bindings[3]
                , (ChatPaginationBinding) bindings[8], (D11TextView) bindings[5]
                , (CustomTextView) bindings[2]);
        // Starts with every bit set. The invalidateAll call at the end of the constructor then
        // replaces this with the full-rebind bit 2048 alone.
        this.mDirtyFlags = -1;
        setContainedBinding(this.bottomPaginationBinding);
        this.scrollToBottomButton.setTag(null);
        this.errorStateContainer.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LayoutChatWindowErrorStateBinding) bindings[7];
        setContainedBinding(this.mboundView10);
        this.recyclerView.setTag(null);
        setContainedBinding(this.topPaginationBinding);
        this.typingIndicatorView.setTag(null);
        this.unreadCountView.setTag(null);
        setRootTag(root);
        this.retryClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending bits are replaced by 2048. Every
            // mask in executeBindings contains 2048, so the next pass refreshes all views. The
            // included bindings are invalidated as well.
            this.mDirtyFlags = 2048;
        }
        this.mboundView10.invalidateAll();
        this.topPaginationBinding.invalidateAll();
        this.bottomPaginationBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of its three included bindings still has work
        // queued.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView10.hasPendingBindings()) {
            return true;
        }
        if (this.topPaginationBinding.hasPendingBindings()) {
            return true;
        }
        if (this.bottomPaginationBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 8, the view model, is accepted. Any other id returns false, telling the
        // caller that the variable does not belong to this layout.
        if (8 == variableId) {
            setViewModel((BaseChatWindowVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BaseChatWindowVM ViewModel) {
        // Observes the new view model under local id 5 and drops the observer on the previous one,
        // so that its property changes reach onChangeViewModelFields.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 32 is part of every mask in executeBindings, so a new view model causes all of
            // its values to be read again.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView10.setLifecycleOwner(lifecycleOwner);
        this.topPaginationBinding.setLifecycleOwner(lifecycleOwner);
        this.bottomPaginationBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the binding framework that a rebind is needed. An unknown local id
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeBottomPagination(fieldId);
            case 1:
                return onChangeCanShowScrollBottom(fieldId);
            case 2:
                return onChangeUnreadCount(fieldId);
            case 3:
                return onChangeShowUnreadCount(fieldId);
            case 4:
                return onChangeShouldShowErrorState(fieldId);
            case 5:
                return onChangeViewModelFields(fieldId);
            case 6:
                return onChangeTopPagination(fieldId);
        }
        return false;
    }

    private boolean onChangeBottomPagination(int fieldId) {
        // fieldId 0 is the whole-object change notice, and any other property id from this
        // observable is ignored. Bit 1 feeds mask 2081, which reloads getBottomPaginationVM.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanShowScrollBottom(int fieldId) {
        // Bit 2 feeds mask 2082, which reads the flag again and rebinds the scroll-to-bottom
        // button.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUnreadCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowUnreadCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShouldShowErrorState(int fieldId) {
        // Bit 16 feeds mask 2096, which rebinds the error container's flag.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    // Field ids are the generated data binding ids of the view model's bindable properties.
    private boolean onChangeViewModelFields(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 76) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 88) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 86) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 75) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 64 feeds mask 2144, which reloads getTopPaginationVM and passes it to the top pagination
     * binding.
     */
    private boolean onChangeTopPagination(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseChatWindowVM ViewModel = this.viewModel;
        androidx.databinding.ObservableField<Boolean> ViewModelCanShowScrollBottomButton = null;
        Boolean ViewModelCanShowScrollBottomButtonGet = null;
        DreamRecyclerView.ScrollListener ViewModelScrollListener = null;
        java.lang.String viewModelUnreadCountString = null;
        java.lang.String viewModelTypingIndicatorText = null;
        androidx.databinding.ObservableField<Boolean> ViewModelShowErrorState = null;
        boolean viewModelShowUnreadCount = false;
        Boolean viewModelShowErrorStateGet = null;
        boolean viewModelShowTypingIndicatorGet = false;
        PaginationVM ViewModelTopPaginationVM = null;
        Function0<Unit> getViewModelOnScrollToBottomClicked = null;
        PaginationVM ViewModelBottomPaginationVM = null;
        // Each mask is 2048 plus 32 plus the bit of one source. For example, 2081 = 2048 + 32 + 1,
        // so a full rebind, a new view model or a bottom pagination change each reload this value.
        if ((dirtyFlags & 2081) != 0) {
            if (ViewModel != null) {
                ViewModelBottomPaginationVM = ViewModel.getBottomPaginationVM();
            }
            // Registration runs even when the view model is null. Registering null removes the
            // observer from the old pagination view model.
            updateRegistration(0, ViewModelBottomPaginationVM);
        }
        if ((dirtyFlags & 2336) != 0 && ViewModel != null) {
            viewModelUnreadCountString = ViewModel.getUnreadCountString();
        }
        if ((dirtyFlags & 2082) != 0) {
            if (ViewModel != null) {
                ViewModelCanShowScrollBottomButton = ViewModel.getCanShowScrollBottomButton();
            }
            updateRegistration(1, ViewModelCanShowScrollBottomButton);
            // A null observable leaves the Boolean null, and bindFlag then receives that null.
            if (ViewModelCanShowScrollBottomButton != null) {
                ViewModelCanShowScrollBottomButtonGet = ViewModelCanShowScrollBottomButton.get();
            }
        }
        if ((dirtyFlags & 2592) != 0 && ViewModel != null) {
            viewModelTypingIndicatorText = ViewModel.getTypingIndicatorText();
        }
        if ((dirtyFlags & 2208) != 0 && ViewModel != null) {
            viewModelShowUnreadCount = ViewModel.getShowUnreadCount();
        }
        if ((dirtyFlags & 2080) != 0 && ViewModel != null) {
            getViewModelOnScrollToBottomClicked = ViewModel.getOnScrollToBottomClicked();
            ViewModelScrollListener = ViewModel.getScrollListener();
        }
        if ((dirtyFlags & 3104) != 0 && ViewModel != null) {
            viewModelShowTypingIndicatorGet = ViewModel.getShowTypingIndicator();
        }
        if ((dirtyFlags & 2096) != 0) {
            if (ViewModel != null) {
                ViewModelShowErrorState = ViewModel.getShouldShowErrorState();
            }
            updateRegistration(4, ViewModelShowErrorState);
            if (ViewModelShowErrorState != null) {
                viewModelShowErrorStateGet = ViewModelShowErrorState.get();
            }
        }
        if ((dirtyFlags & 2144) != 0) {
            if (ViewModel != null) {
                ViewModelTopPaginationVM = ViewModel.getTopPaginationVM();
            }
            updateRegistration(6, ViewModelTopPaginationVM);
        }
        // Every dirty value has been read above before any view is touched. The blocks below write
        // them to the views using the same masks.
        if ((dirtyFlags & 2081) != 0) {
            this.bottomPaginationBinding.setViewModel(ViewModelBottomPaginationVM);
        }
        if ((dirtyFlags & 2082) != 0) {
            ViewBindingAdapters.bindFlag(this.scrollToBottomButton, ViewModelCanShowScrollBottomButtonGet);
        }
        if ((dirtyFlags & 2080) != 0) {
            ViewBindingAdapters.setClickAction(this.scrollToBottomButton, getViewModelOnScrollToBottomClicked);
            DreamRecyclerView.setScrollListener(this.recyclerView, ViewModelScrollListener);
        }
        if ((dirtyFlags & 2096) != 0) {
            ViewBindingAdapters.bindFlag(this.errorStateContainer, viewModelShowErrorStateGet);
        }
        if ((dirtyFlags & 2208) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView1, viewModelShowUnreadCount);
        }
        // The retry listener never changes, so it is set only on a full rebind.
        if ((dirtyFlags & 2048) != 0) {
            this.mboundView10.setRetryClickListener(this.retryClickListener);
        }
        if ((dirtyFlags & 2144) != 0) {
            this.topPaginationBinding.setViewModel(ViewModelTopPaginationVM);
        }
        if ((dirtyFlags & 2592) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typingIndicatorView, viewModelTypingIndicatorText);
        }
        if ((dirtyFlags & 3104) != 0) {
            ViewBindingAdapters.setVisible(this.typingIndicatorView, viewModelShowTypingIndicatorGet);
        }
        if ((dirtyFlags & 2336) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unreadCountView, viewModelUnreadCountString);
        }
        // The included bindings run their own pending work after this binding has passed them
        // their new view models.
        executeBindingsOn(this.mboundView10);
        executeBindingsOn(this.topPaginationBinding);
        executeBindingsOn(this.bottomPaginationBinding);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        BaseChatWindowVM ViewModel = this.viewModel;
        // sourceId is ignored because only one click source, id 1, is created. With no view model
        // bound, the click does nothing.
        boolean viewModelNotNull = ViewModel != null;
        if (viewModelNotNull) {
            ViewModel.onRetryClicked();
        }
    }
}
