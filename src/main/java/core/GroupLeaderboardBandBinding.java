package core;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.app.dream11.ui.DreamRecyclerView;

/**
 * Binding of the group leaderboard band: the tappable strip, the band (its background and view-event tag), the
 * leaderboard list and the multi-tour icon, plus its view model (variable 26).
 */
public abstract class GroupLeaderboardBandBinding extends ViewDataBinding {
    public final View mboundView0;
    public final ConstraintLayout mboundView1;
    public final DreamRecyclerView mboundView3;
    public final ImageView multiTour;
    @Bindable
    protected GroupLeaderboardVM mViewModel;

    protected GroupLeaderboardBandBinding(Object bindingComponent, View root, int localFieldCount, View mboundView0,
            ConstraintLayout mboundView1, DreamRecyclerView mboundView3, ImageView multiTour) {
        super(bindingComponent, root, localFieldCount);
        this.mboundView0 = mboundView0;
        this.mboundView1 = mboundView1;
        this.mboundView3 = mboundView3;
        this.multiTour = multiTour;
    }

    public abstract void setViewModel(GroupLeaderboardVM viewModel);
}
