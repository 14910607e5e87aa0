/*
 * Fills a reaction-user row from its view model. It sets the team name text, shows or hides the
 * message and tap-to-remove views, and sends each tap to the matching handler on the view model.
 * No observable is returned, which matches the zero observed slots passed to the base.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import com.app.dream11.chat.reaction.ChatReactionUserItemVM;
import com.app.dream11Pro.BR;

/**
 * Binding of a row of the users who reacted (adapter_chat_reaction_user_item, in no file: written from its view
 * model): the team name, whose tap opens the profile, the message button and the signed-in user's tap-to-remove.
 */
public class AdapterChatReactionUserItemBinding extends VmBinding<ChatReactionUserItemVM> {
    public final TextView teamNameView;
    public final View messageButton;
    public final View tapToRemoveView;

    public AdapterChatReactionUserItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root and 1 to 3 are the three views. With no includes and no id
        // map, only views carrying binding tags are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private AdapterChatReactionUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, BR.vm);
        teamNameView = (TextView) bindings[1];
        messageButton = (View) bindings[2];
        tapToRemoveView = (View) bindings[3];
        root.setTag(null);
        teamNameView.setTag(null);
        messageButton.setTag(null);
        tapToRemoveView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected Observable[] observed(ChatReactionUserItemVM vm) {
        return new Observable[0];
    }

    @Override
    protected void bind(ChatReactionUserItemVM vm) {
        teamNameView.setText(vm.getTeamNameText());
        // The handler is fetched from the view model when the tap happens, not when the row is
        // bound.
        teamNameView.setOnClickListener(v -> vm.getProfileClick().invoke());
        // GONE rather than INVISIBLE, so a hidden button takes up no space in the row.
        messageButton.setVisibility(vm.getMessageCTAVisibility() ? View.VISIBLE : View.GONE);
        messageButton.setOnClickListener(v -> vm.getMessageButtonClickHandler().invoke());
        // Same rule as the message button: false gives GONE and true gives VISIBLE.
        tapToRemoveView.setVisibility(vm.getTapToRemoveVisibility() ? View.VISIBLE : View.GONE);
        tapToRemoveView.setOnClickListener(v -> vm.getTapToRemoveClick().invoke());
    }
}
