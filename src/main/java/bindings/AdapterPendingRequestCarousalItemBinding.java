/*
 * Fills a request-carousel card from its view model: the group name and last-message text, plus
 * taps on the whole card, accept and reject, each sent to the view model's handler. Unlike the
 * reaction row, it returns the view model itself as its one observed object, which matches the
 * count of one passed to the base.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import com.app.dream11.chat.viewmodels.RequestCenterItemVM;
import com.app.dream11Pro.BR;

/**
 * Binding of a message-request card of the carousel (in no file: written from its view model, variable obj): the
 * sender's chat name and last message, whose tap opens the chat, and the accept and reject buttons.
 */
public class AdapterPendingRequestCarousalItemBinding extends VmBinding<RequestCenterItemVM> {
    public final TextView groupName;
    public final TextView lastMessage;
    public final View acceptButton;
    public final View rejectButton;

    public AdapterPendingRequestCarousalItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, and 1 to 4 are the two texts and the two buttons, all found
        // by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private AdapterPendingRequestCarousalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, BR.obj);
        groupName = (TextView) bindings[1];
        lastMessage = (TextView) bindings[2];
        acceptButton = (View) bindings[3];
        rejectButton = (View) bindings[4];
        root.setTag(null);
        groupName.setTag(null);
        lastMessage.setTag(null);
        acceptButton.setTag(null);
        rejectButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected Observable[] observed(RequestCenterItemVM vm) {
        return new Observable[] {vm};
    }

    @Override
    protected void bind(RequestCenterItemVM vm) {
        groupName.setText(vm.getGroupName());
        lastMessage.setText(vm.getLastMessageText());
        // A clickable child consumes its own touch, so taps on accept or reject go to their
        // listeners. Other taps on the card reach the root.
        getRoot().setOnClickListener(v -> vm.getRequestClick().invoke());
        acceptButton.setOnClickListener(v -> vm.getRequestAcceptClick().invoke());
        rejectButton.setOnClickListener(v -> vm.getRequestRejectClick().invoke());
    }
}
