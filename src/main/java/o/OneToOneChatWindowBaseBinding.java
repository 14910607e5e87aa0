/*
 * Abstract data-binding base for the one-to-one chat window: a subclass passes in the inflated
 * views, and the constructor hands bindingComponent, root and localFieldCount to ViewDataBinding
 * before storing each view in a public final field. Screens reach the views through those fields.
 * The subclass must implement setViewModel, and the view model is kept in mViewModel.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.reaction.ChatReactionOverlayView;

import com.app.dream11.chat.viewmodels.OneToOneChatVM;
import com.garmeza.design.textview.D11TextView;

import bindings.LayoutChatWindowBinding;

/**
 * Base of the one-to-one chat window's binding (fragment_one_to_one_chat_window, variable oneToOneChatVM), written from
 * OneToOneChatWindowBinding, its only subclass: the views and includes it hands up, in its order, and the view model.
 * The reaction overlay is a plain view: its view waits with the reaction popup library.
 */
public abstract class OneToOneChatWindowBaseBinding extends ViewDataBinding {
    public final LinearLayout toolbarContainer;
    public final FrameLayout inputBarContainer;
    /**
     * A nested binding for an included layout rather than a view, so the header's own views are
     * reached through it.
     */
    public final LayoutChatWindowBinding header;
    public final ConstraintLayout h2hBannerContainer;
    public final ConstraintLayout h2hBannerLayout;
    /**
     * Also a nested binding, for the input bar's included layout.
     */
    public final ChatWindowInputBarBinding chatInputbarContainer;
    public final LinearLayout bottomAcceptanceContainer;
    public final ChatReactionOverlayView reactionOverlayView;
    public final D11TextView selfNameText;
    public final D11TextView opponentNameText;
    public final D11TextView selfScoreText;
    public final D11TextView opponentScoreText;
    public final D11TextView acceptanceDescriptionText;
    public final D11TextView ctaTextView;
    public final D11TextView messageTextView;
    /**
     * Nothing in this class assigns it, so it stays null until a subclass's setViewModel stores a
     * value.
     */
    protected OneToOneChatVM mViewModel;

    /**
     * Arguments are matched by position. Swapping two arguments of the same type, such as the two
     * ConstraintLayouts or any of the seven text views, still compiles but binds the wrong view to
     * a field.
     */
    protected OneToOneChatWindowBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout toolbarContainer, FrameLayout inputBarContainer, LayoutChatWindowBinding header,
            ConstraintLayout h2hBannerContainer, ConstraintLayout h2hBannerLayout,
            ChatWindowInputBarBinding chatInputbarContainer, LinearLayout bottomAcceptanceContainer,
            ChatReactionOverlayView reactionOverlayView, D11TextView selfNameText, D11TextView opponentNameText,
            D11TextView selfScoreText, D11TextView opponentScoreText, D11TextView acceptanceDescriptionText,
            D11TextView ctaTextView, D11TextView messageTextView) {
        // Java requires the superclass constructor first; ViewDataBinding gets the root view and
        // how many observable local fields to track.
        super(bindingComponent, root, localFieldCount);
        this.toolbarContainer = toolbarContainer;
        this.inputBarContainer = inputBarContainer;
        this.header = header;
        this.h2hBannerContainer = h2hBannerContainer;
        this.h2hBannerLayout = h2hBannerLayout;
        this.chatInputbarContainer = chatInputbarContainer;
        this.bottomAcceptanceContainer = bottomAcceptanceContainer;
        this.reactionOverlayView = reactionOverlayView;
        this.selfNameText = selfNameText;
        this.opponentNameText = opponentNameText;
        this.selfScoreText = selfScoreText;
        this.opponentScoreText = opponentScoreText;
        this.acceptanceDescriptionText = acceptanceDescriptionText;
        this.ctaTextView = ctaTextView;
        this.messageTextView = messageTextView;
    }

    /**
     * Each subclass decides how a new view model is stored and how the layout is refreshed.
     */
    public abstract void setViewModel(OneToOneChatVM viewModel);
}
