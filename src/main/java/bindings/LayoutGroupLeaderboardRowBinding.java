package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding of layout_group_leaderboard_row, the leaderboard band's rank row (the app's mapper's name), the base of the
 * tree's core.UserGlRankBindingImpl (which calls it DataBindingBase), written from it: the views it binds and the
 * row's view model.
 */
public abstract class LayoutGroupLeaderboardRowBinding extends ViewDataBinding {
    public final ImageView ivRankArrow;
    public final ImageView ivSportIcon;
    public final ImageView ivBandIcon;
    public final D11TextView tvRank;
    public final D11TextView tvTourName;
    public final D11TextView tvGlPotDesc;
    public final D11TextView tvGlPotAmount;
    @Bindable
    protected UserGlRankVm mVm;

    protected LayoutGroupLeaderboardRowBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivRankArrow, ImageView ivSportIcon, ImageView ivBandIcon, D11TextView tvRank,
            D11TextView tvTourName, D11TextView tvGlPotDesc, D11TextView tvGlPotAmount) {
        super(bindingComponent, root, localFieldCount);
        this.ivRankArrow = ivRankArrow;
        this.ivSportIcon = ivSportIcon;
        this.ivBandIcon = ivBandIcon;
        this.tvRank = tvRank;
        this.tvTourName = tvTourName;
        this.tvGlPotDesc = tvGlPotDesc;
        this.tvGlPotAmount = tvGlPotAmount;
    }
}
