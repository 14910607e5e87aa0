package app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import o.ChatWindowInputBarBinding;
import bindings.LayoutChatWindowBinding;
import core.GroupLeaderboardBandBinding;
import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.garmeza.design.textview.D11TextView;

/**
 * Generated binding base for the group chat window (fragment_chat_window), written from its
 * implementation GroupChatBindingImpl: the page, the toolbar's column (frameLayout), the
 * exit-or-continue band's frame (linearLayout), the bottom frame that holds the input bar and the
 * cannot-send frame, the includes, the reaction overlay, the frozen group's notice (subtitleText)
 * and the muted member's notice (titleText).
 */
public abstract class GroupChatBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout frameLayout;
    public final ConstraintLayout constraintLayout;
    public final FrameLayout bottomFrame;
    public final FrameLayout linearLayout;
    public final GroupLeaderboardBandBinding groupLeaderboardBinding;
    public final LayoutChatWindowBinding chatWindowBinding;
    public final ChatWindowInputBarBinding chatInputBarBinding;
    public final ChatReactionOverlayView reactionOverlayView;
    public final D11TextView subtitleText;
    public final D11TextView titleText;
    @androidx.databinding.Bindable
    protected GroupChatVM viewModel;

    protected GroupChatBinding(Object obj, View view, int i, LinearLayout frameLayout,
                               ConstraintLayout constraintLayout, FrameLayout bottomFrame,
                               FrameLayout linearLayout,
                               GroupLeaderboardBandBinding groupLeaderboardBinding,
                               LayoutChatWindowBinding chatWindowBinding,
                               ChatWindowInputBarBinding chatInputBarBinding,
                               ChatReactionOverlayView reactionOverlayView,
                               D11TextView subtitleText, D11TextView titleText) {
        super(obj, view, i);
        this.frameLayout = frameLayout;
        this.constraintLayout = constraintLayout;
        this.bottomFrame = bottomFrame;
        this.linearLayout = linearLayout;
        this.groupLeaderboardBinding = groupLeaderboardBinding;
        this.chatWindowBinding = chatWindowBinding;
        this.chatInputBarBinding = chatInputBarBinding;
        this.reactionOverlayView = reactionOverlayView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
