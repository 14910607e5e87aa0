/*
 * Binds a ChatListSuggestedPeopleVM to a single ChatListSuggestedPeopleComponent view. dirtyFlags
 * holds one bit per source: 1 for the view model, 2 for shouldShowFindContacts, 4 for
 * chatListSize, and 8 for a full refresh set by invalidateAll. Setting the view model or a change
 * in any observed field sets its bit and asks for a rebind, and executeBindings then reads the
 * view model and pushes only the parts whose bits are set. All access to dirtyFlags takes the
 * object lock, because observables can report changes on threads other than the one that binds.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleComponent;
import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleComponentKt;
import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleVM;
import common.CallbackHolder;

public class ChatListSuggestedPeopleLayoutBindingImpl extends ChatListSuggestedPeopleLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray SPARSE_INT_ARRAY = null;
    private long dirtyFlags;
    private final ChatListSuggestedPeopleComponent chatListSuggestedPeople;


    public ChatListSuggestedPeopleLayoutBindingImpl(DataBindingComponent component, View root) {
        // mapBindings collects one view from the root, which the private constructor takes as
        // objects[0].
        this(component, root, mapBindings(component, root, 1, INCLUDES, SPARSE_INT_ARRAY));
    }

    private ChatListSuggestedPeopleLayoutBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // The 3 is the number of observable slots: 0 for the view model, 1 for
        // shouldShowFindContacts, 2 for chatListSize, matching the ids handled in onFieldChange.
        super(component, root, 3);
        // Every bit is set until invalidateAll() below narrows the value to 8, which
        // executeBindings treats as refreshing everything.
        this.dirtyFlags = -1L;
        this.chatListSuggestedPeople = (ChatListSuggestedPeopleComponent) objects[0];
        this.chatListSuggestedPeople.setTag(null);
        setRootTag(root);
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        // Only variable id 53 is accepted; any other id returns false so the caller knows this
        // binding did not take the value.
        if (53 == i) {
            setViewModel((ChatListSuggestedPeopleVM) obj);
        } else {
            z = false;
        }
        return z;
    }

    public void setViewModel(ChatListSuggestedPeopleVM chatListSuggestedPeopleVM) {
        // Registers the new view model in slot 0 so its changes reach onFieldChange with id 0.
        updateRegistration(0, chatListSuggestedPeopleVM);
        this.Instrument = chatListSuggestedPeopleVM;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeViewModel(i2);
        }
        if (i == 1) {
            return onChangeShouldShowFindContacts(i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeChatListSize(i2);
    }

    private boolean onChangeViewModel(int i) {
        // Only a change id of 0 marks the view model dirty; any other id is ignored and returns
        // false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeShouldShowFindContacts(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeChatListSize(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        ChatListSuggestedPeopleVM chatListSuggestedPeopleVM = this.Instrument;
        boolean z = false;
        CallbackHolder recommendedProfileData = null;
        Integer num = null;
        String str = null;
        // 11 is 8|2|1 and 13 is 8|4|1. For example, if only shouldShowFindContacts changed, j is
        // 2, so just the visibility branch runs and the profile call below is skipped.
        if ((j & 15) != 0) {
            if ((j & 11) != 0) {
                ObservableBoolean shouldShowFindContacts = chatListSuggestedPeopleVM != null ? chatListSuggestedPeopleVM.getShouldShowFindContacts() : null;
                // Registration is redone on every pass so slot 1 follows a replaced observable;
                // with no view model, null is registered and z stays false.
                updateRegistration(1, shouldShowFindContacts);
                if (shouldShowFindContacts != null) {
                    z = shouldShowFindContacts.get();
                }
            }
            if ((j & 13) != 0) {
                ObservableField<Integer> chatListSize = null;
                if (chatListSuggestedPeopleVM != null) {
                    str = chatListSuggestedPeopleVM.getSource();
                    chatListSize = chatListSuggestedPeopleVM.getChatListSize();
                    recommendedProfileData = chatListSuggestedPeopleVM.getRecommendedProfileData();
                }
                updateRegistration(2, chatListSize);
                if (chatListSize != null) {
                    num = chatListSize.get();
                }
            }
        }
        if ((j & 11) != 0) {
            this.chatListSuggestedPeople.setFindContactVisibility(z);
        }
        if ((j & 13) != 0) {
            ChatListSuggestedPeopleComponentKt.setRecommenededProfile(this.chatListSuggestedPeople, recommendedProfileData, true, str, num);
        }
    }
}
