package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.LayoutChatListShimmerBinding;

/**
 * A loading placeholder of the contest card (layout_dynamic_contest_card_shell_loader), written from the card's binding
 * (o.DynamicChatContestCardShellBinding): it shows while the card says it loads, as the chat list's placeholder does.
 */
public class LayoutDynamicContestCardShellLoaderBinding extends LayoutChatListShimmerBinding {

    public LayoutDynamicContestCardShellLoaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setShowLoader(Boolean showLoader) {
        setLoadingState(showLoader);
    }
}
