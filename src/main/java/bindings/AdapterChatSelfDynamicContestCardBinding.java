package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The user's own contest card row (adapter_chat_self_dynamic_contest_card): another user's row without the sender's
 * picture and name, as its layout holds the same bound views (the card, its time, the reactions) under the same tags.
 */
public class AdapterChatSelfDynamicContestCardBinding extends AdapterChatOtherDynamicContestCardBinding {
    public AdapterChatSelfDynamicContestCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
