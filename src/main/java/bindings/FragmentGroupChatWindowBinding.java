package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.reaction.ChatReactionOverlayViewKt;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11Pro.BR;
import com.app.dream11Pro.R;

/**
 * Binding of the group chat window (fragment_chat_window, variable groupChatVM): the muted member's notice with its
 * link, the leaderboard band (include layout_group_leaderboard, given the page's band), the message list (include layout_chat_window), the exit-or-continue band (include
 * layout_chat_exit_and_block_user, given the list's prompt and shown while the list asks for it) and the input bar (include layout_chat_input_bar, given the
 * page's input bar, which rebinds on its own as its text changes). The reaction overlay takes the list's reactions and
 * listener, and shows its popup at a long press while the list asks for it.
 */
public class FragmentGroupChatWindowBinding extends VmBinding<GroupChatVM> {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

    static {
        // Slot 2 is the column that holds the includes, in their order: the leaderboard band in slot 6, the list in
        // slot 3, the exit-or-continue band in slot 7 and the input bar in slot 4.
        sIncludes.setIncludes(2, new String[] {"layout_group_leaderboard", "layout_chat_window", "layout_chat_exit_and_block_user",
                "layout_chat_input_bar"}, new int[] {6, 3, 7, 4}, new int[] {R.layout.layout_group_leaderboard,
                R.layout.layout_chat_window, R.layout.layout_chat_exit_and_block_user, R.layout.layout_chat_input_bar});
    }

    public final TextView linkText;
    public final LayoutChatWindowBinding recyclerContainer;
    public final LayoutChatInputBarBinding inputContainer;
    public final ChatReactionOverlayView reactionOverlay;
    public final LayoutGroupLeaderboardBinding listContainer;
    public final LayoutChatExitAndBlockUserBinding exitOrContinueContainer;

    public FragmentGroupChatWindowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    private FragmentGroupChatWindowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, BR.groupChatVM);
        linkText = (TextView) bindings[1];
        recyclerContainer = (LayoutChatWindowBinding) bindings[3];
        inputContainer = (LayoutChatInputBarBinding) bindings[4];
        reactionOverlay = (ChatReactionOverlayView) bindings[5];
        listContainer = (LayoutGroupLeaderboardBinding) bindings[6];
        exitOrContinueContainer = (LayoutChatExitAndBlockUserBinding) bindings[7];
        ((View) bindings[2]).setTag(null);
        linkText.setTag(null);
        reactionOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected Observable[] observed(GroupChatVM vm) {
        return new Observable[] {vm.getMuteMessageText(), vm.getShowUserMutedMessage(),
                vm.getBaseChatWindowVM().getShouldShowReaction(), vm.getBaseChatWindowVM().getLongPressOption(),
                vm.getBaseChatWindowVM().getExitOrContinueGroupVM(), vm.getBaseChatWindowVM().getShouldShowExitAndContinueBtn()};
    }

    @Override
    protected void bind(GroupChatVM vm) {
        linkText.setText(vm.getMuteMessageText().get());
        linkText.setVisibility(Boolean.TRUE.equals(vm.getShowUserMutedMessage().get()) ? View.VISIBLE : View.GONE);
        inputContainer.setVariable(BR.inputbarVM, vm.chatInputbarVM());
        inputContainer.executePendingBindings();
        listContainer.setVariable(BR.groupLeaderboardVm, vm.getGroupLeaderboardVM());
        listContainer.executePendingBindings();
        recyclerContainer.setVariable(BR.chatWindowVM, vm.getBaseChatWindowVM());
        recyclerContainer.executePendingBindings();
        BaseChatWindowVM list = vm.getBaseChatWindowVM();
        exitOrContinueContainer.setVariable(BR.exitOrContinueGroupVM, list.getExitOrContinueGroupVM().get());
        exitOrContinueContainer.executePendingBindings();
        exitOrContinueContainer.getRoot().setVisibility(Boolean.TRUE.equals(list.getShouldShowExitAndContinueBtn().get()) ? View.VISIBLE : View.GONE);
        ChatReactionOverlayViewKt.setChatReactionOverlayListener(reactionOverlay, list.getReactionOverlayListener());
        ChatReactionOverlayViewKt.setAvailableReaction(reactionOverlay, list.getReactions());
        reactionOverlay.setVisibility(list.getShouldShowReaction().get() ? View.VISIBLE : View.GONE);
        ChatReactionOverlayViewKt.showReactionView(reactionOverlay, list.getLongPressOption().get(), list.getShouldShowReaction().get());
    }
}
