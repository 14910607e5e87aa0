/*
 * An abstract data-binding base that holds direct references to the contest card's views, so
 * callers reach each view through a field instead of looking it up by id. The generated subclass
 * passes every view into the constructor, which stores each one in a final field after handing the
 * root view and the local field count to ViewDataBinding. The card's view model sits in a
 * protected field marked @Bindable. How a new view model is applied is left to the subclass
 * through setViewModel.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

import bindings.LayoutDynamicContestCardShellLoaderBinding;

/**
 * The base of the contest card's binding (o.DynamicChatContestCardShellBinding, layout layout_chat_dynamic_contest_card),
 * written from it: the views it binds, its three loading placeholders and its variable, the card (14).
 */
public abstract class DynamicChatContestCardBinding extends ViewDataBinding {
    /**
     * Each view field is final and set only in the constructor, so one binding instance always
     * refers to the same views.
     */
    public final ImageView contestEntrySizeIconView;
    public final ImageView team1FlagView;
    public final ImageView team2FlagView;
    public final ImageView userWonView;
    /**
     * This is a nested binding of a loader layout, not a plain View, so the loader's own views are
     * reached through this object. The same holds for prizePoolShellLoader and firstShellLoader.
     */
    public final LayoutDynamicContestCardShellLoaderBinding thirdShellLoader;
    public final ConstraintLayout joinButtonLayout;
    public final ConstraintLayout joinedLayout;
    public final ConstraintLayout notJoinedLayout;
    public final LayoutDynamicContestCardShellLoaderBinding prizePoolShellLoader;
    public final LayoutDynamicContestCardShellLoaderBinding firstShellLoader;
    public final D11TextView tvCentreTextView;
    public final D11TextView contestNameView;
    /**
     * This is the only view typed CountDownTimerTextView rather than D11TextView, so timer
     * behaviour belongs to that class, not to this binding.
     */
    public final CountDownTimerTextView countDownTimerView;
    public final D11TextView tvEndTextView;
    public final D11TextView contestEntryTextView;
    public final D11TextView highestRankLabelView;
    public final D11TextView joinButton;
    public final D11TextView tvLabelCentreView;
    public final D11TextView tvLabelEndView;
    public final D11TextView matchStatusView;
    public final D11TextView prizePoolLabelView;
    public final D11TextView prizePoolTextView;
    public final D11TextView slugNameView;
    public final D11TextView tourNameView;
    public final D11TextView winningRankView;
    public final D11TextView winningAmountView;
    public final ConstraintLayout winningLayout;
    @Bindable
    protected DynamicChatContestCardVM viewModel;

    /**
     * Many arguments share a type, D11TextView in particular. Swapping two of them still compiles
     * but binds the wrong view to a field, so the order here must match the order in which the
     * subclass passes the views.
     */
    protected DynamicChatContestCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView contestEntrySizeIconView, ImageView team1FlagView, ImageView team2FlagView, ImageView userWonView, LayoutDynamicContestCardShellLoaderBinding thirdShellLoader, ConstraintLayout joinButtonLayout, ConstraintLayout joinedLayout, ConstraintLayout notJoinedLayout, LayoutDynamicContestCardShellLoaderBinding prizePoolShellLoader, LayoutDynamicContestCardShellLoaderBinding firstShellLoader, D11TextView tvCentreTextView, D11TextView contestNameView, CountDownTimerTextView countDownTimerView, D11TextView tvEndTextView, D11TextView contestEntryTextView, D11TextView highestRankLabelView, D11TextView joinButton, D11TextView tvLabelCentreView, D11TextView tvLabelEndView, D11TextView matchStatusView, D11TextView prizePoolLabelView, D11TextView prizePoolTextView, D11TextView slugNameView, D11TextView tourNameView, D11TextView winningRankView, D11TextView winningAmountView, ConstraintLayout winningLayout) {
        // This must run first. ViewDataBinding records the root and the number of observable local
        // fields that the binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.contestEntrySizeIconView = contestEntrySizeIconView;
        this.team1FlagView = team1FlagView;
        this.team2FlagView = team2FlagView;
        this.userWonView = userWonView;
        this.thirdShellLoader = thirdShellLoader;
        this.joinButtonLayout = joinButtonLayout;
        this.joinedLayout = joinedLayout;
        this.notJoinedLayout = notJoinedLayout;
        this.prizePoolShellLoader = prizePoolShellLoader;
        this.firstShellLoader = firstShellLoader;
        this.tvCentreTextView = tvCentreTextView;
        this.contestNameView = contestNameView;
        this.countDownTimerView = countDownTimerView;
        this.tvEndTextView = tvEndTextView;
        this.contestEntryTextView = contestEntryTextView;
        this.highestRankLabelView = highestRankLabelView;
        this.joinButton = joinButton;
        this.tvLabelCentreView = tvLabelCentreView;
        this.tvLabelEndView = tvLabelEndView;
        this.matchStatusView = matchStatusView;
        this.prizePoolLabelView = prizePoolLabelView;
        this.prizePoolTextView = prizePoolTextView;
        this.slugNameView = slugNameView;
        this.tourNameView = tourNameView;
        this.winningRankView = winningRankView;
        this.winningAmountView = winningAmountView;
        this.winningLayout = winningLayout;
    }

    /**
     * The subclass implements this and decides how a new view model reaches the views.
     */
    public abstract void setViewModel(DynamicChatContestCardVM viewModel);
}
