package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleVM;

/** The data-binding base of o.ChatListSuggestedPeopleLayoutBindingImpl, the chat list's suggested-people row (written from it: its view model, variable obj). */
public abstract class ChatListSuggestedPeopleLayoutBinding extends ViewDataBinding {
    @Bindable
    protected ChatListSuggestedPeopleVM Instrument;

    protected ChatListSuggestedPeopleLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
