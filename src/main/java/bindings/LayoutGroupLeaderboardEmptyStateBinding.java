package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.UserGlRankVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Binding of layout_group_leaderboard_empty_state: the group has no ranks yet; a tap opens the tours. */
public class LayoutGroupLeaderboardEmptyStateBinding extends GlRankRowBinding {
    public LayoutGroupLeaderboardEmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    String[] texts(UserGlRankVm vm) {
        return new String[0];
    }

    @Override
    Function0<Unit> onClick(UserGlRankVm vm) {
        return vm.getOnEmptyStateClicked();
    }
}
