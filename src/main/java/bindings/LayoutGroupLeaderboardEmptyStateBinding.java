package bindings;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;

/**
 * Binding of layout_group_leaderboard_empty_state, the band's row while the group has no ranks (the app's mapper's
 * name), the base of the tree's o.UserGlRankBinding (which calls it BindingBase), written from it: the row's view model.
 */
public abstract class LayoutGroupLeaderboardEmptyStateBinding extends ViewDataBinding {
    @Bindable
    protected UserGlRankVm mVm;

    protected LayoutGroupLeaderboardEmptyStateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
