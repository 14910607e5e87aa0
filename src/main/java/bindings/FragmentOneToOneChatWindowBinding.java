package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatToolbarVM;
import com.app.dream11.chat.viewmodels.OneToOneChatAcceptanceVM;
import com.app.dream11.chat.viewmodels.OneToOneChatBottomInfo;
import com.app.dream11.chat.viewmodels.OneToOneChatVM;
import com.app.dream11Pro.BR;
import com.app.dream11Pro.R;

/**
 * Binding of the one-to-one chat window (fragment_one_to_one_chat_window, variable oneToOneChatVM): the menu icon (a tap
 * asks the toolbar's handler for the menu), the message list (include layout_chat_window) and the page's one bottom
 * area: the input bar (include layout_chat_input_bar, shown unless one-to-one chat is off), the invitation's bar (its
 * text; reject, block and accept call the acceptance view model), the notice bar (its text and colours, and its button
 * when it has one) or the loader. The reaction overlay stays hidden: its view waits with the reaction popup library.
 */
public class FragmentOneToOneChatWindowBinding extends VmBinding<OneToOneChatVM> {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);

    static {
        // Slot 1 is the column that holds both includes: the list in slot 12 and the input bar in slot 13.
        sIncludes.setIncludes(1, new String[] {"layout_chat_window", "layout_chat_input_bar"}, new int[] {12, 13},
                new int[] {R.layout.layout_chat_window, R.layout.layout_chat_input_bar});
    }

    public final View menuIcon;
    public final LayoutChatWindowBinding chatList;
    public final LayoutChatInputBarBinding inputContainer;
    public final View acceptanceBar;
    public final TextView acceptanceDescription;
    public final View rejectButton;
    public final View blockButton;
    public final View acceptButton;
    public final View ctaContainer;
    public final TextView messageText;
    public final TextView ctaText;
    public final View loader;
    public final View reactionOverlay;

    public FragmentOneToOneChatWindowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, null));
    }

    private FragmentOneToOneChatWindowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, BR.oneToOneChatVM);
        menuIcon = (View) bindings[2];
        acceptanceBar = (View) bindings[3];
        acceptanceDescription = (TextView) bindings[4];
        rejectButton = (View) bindings[5];
        blockButton = (View) bindings[6];
        acceptButton = (View) bindings[7];
        ctaContainer = (View) bindings[8];
        messageText = (TextView) bindings[9];
        ctaText = (TextView) bindings[10];
        loader = (View) bindings[11];
        chatList = (LayoutChatWindowBinding) bindings[12];
        inputContainer = (LayoutChatInputBarBinding) bindings[13];
        reactionOverlay = (View) bindings[14];
        for (int i = 1; i <= 14; i++) {
            if (bindings[i] instanceof View) {
                ((View) bindings[i]).setTag(null);
            }
        }
        setRootTag(root);
        menuIcon.setOnClickListener(v -> {
            ChatToolbarVM toolbar = getVm() == null ? null : getVm().getChatToolbarVM();
            if (toolbar != null && toolbar.getHandler() != null) {
                toolbar.getHandler().onMenuItemClicked();
            }
        });
        rejectButton.setOnClickListener(v -> acceptance(0));
        blockButton.setOnClickListener(v -> acceptance(1));
        acceptButton.setOnClickListener(v -> acceptance(2));
        ctaText.setOnClickListener(v -> {
            OneToOneChatBottomInfo info = getVm() == null ? null : getVm().getBottomCTA().get();
            if (info != null && info.getOnCTAClicked() != null) {
                info.getOnCTAClicked().invoke();
            }
        });
        invalidateAll();
    }

    /** Reject (0), block (1) or accept (2) of the invitation the page shows. */
    private void acceptance(int action) {
        OneToOneChatAcceptanceVM vm = getVm() == null ? null : getVm().getOneToOneChatAcceptanceVM().get();
        if (vm != null) {
            (action == 0 ? vm.getOnReject() : action == 1 ? vm.getOnBlocked() : vm.getOnAccept()).invoke();
        }
    }

    @Override
    protected Observable[] observed(OneToOneChatVM vm) {
        return new Observable[] {vm.getShouldShowChatInputbar(), vm.getShouldShowBottomAcceptance(),
                vm.getShouldShowBottomCTA(), vm.getShouldShowBottomStateLoader(), vm.getOneToOneChatAcceptanceVM(),
                vm.getBottomCTA()};
    }

    @Override
    protected void bind(OneToOneChatVM vm) {
        inputContainer.getRoot().setVisibility(shown(vm.getShouldShowChatInputbar().get() && !vm.isOneToOneChatDisabled()));
        acceptanceBar.setVisibility(shown(vm.getShouldShowBottomAcceptance().get()));
        ctaContainer.setVisibility(shown(vm.getShouldShowBottomCTA().get()));
        loader.setVisibility(shown(vm.getShouldShowBottomStateLoader().get()));
        OneToOneChatAcceptanceVM acceptance = vm.getOneToOneChatAcceptanceVM().get();
        acceptanceDescription.setText(acceptance == null ? null : acceptance.getDescription());
        OneToOneChatBottomInfo info = vm.getBottomCTA().get();
        if (info != null) {
            ctaContainer.setBackgroundColor(info.getBackgroundColor());
            messageText.setText(info.getMessageText());
            messageText.setTextColor(info.getMessageTextColor());
            ctaText.setText(info.getCtaText());
            ctaText.setTextColor(info.getCtaColor() == null ? 0 : info.getCtaColor());
            ctaText.setVisibility(shown(info.getShouldShowCTA()));
        }
        inputContainer.setVariable(BR.inputbarVM, vm.chatInputbarVM());
        inputContainer.executePendingBindings();
        chatList.setVariable(BR.chatWindowVM, vm.getBaseChatWindowVM());
        chatList.executePendingBindings();
    }

    private static int shown(boolean shown) {
        return shown ? View.VISIBLE : View.GONE;
    }
}
