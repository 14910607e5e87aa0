package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleComponent;
import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleComponentKt;
import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleVM;
import com.app.dream11Pro.BR;
import common.CallbackHolder;

/**
 * Binding of the chat list's suggested people row (in no file: written from its view model, variable obj): the
 * component fetches the users for the chat list, reports to the list's callback and offers contacts as the list says.
 */
public class ChatListSuggestedPeopleLayoutBinding extends VmBinding<ChatListSuggestedPeopleVM> {
    public final ChatListSuggestedPeopleComponent component;

    public ChatListSuggestedPeopleLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2, BR.obj);
        component = (ChatListSuggestedPeopleComponent) mapBindings(bindingComponent, root, 1, null, null)[0];
        component.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected Observable[] observed(ChatListSuggestedPeopleVM vm) {
        return new Observable[] {vm.getChatListSize(), vm.getShouldShowFindContacts()};
    }

    @Override
    protected void bind(ChatListSuggestedPeopleVM vm) {
        ChatListSuggestedPeopleComponentKt.setRecommenededProfile(component, new CallbackHolder(vm.getCallback()), true, "chat_list",
                vm.getChatListSize().get());
        ChatListSuggestedPeopleComponentKt.setFindContactVisibility(component, vm.getShouldShowFindContacts().get());
    }
}
