package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.UserGlRankVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Binding of layout_group_leaderboard_row: a tour the user is ranked in, the rank and the pot; a tap opens its leaderboard. */
public class LayoutGroupLeaderboardRowBinding extends GlRankRowBinding {
    public LayoutGroupLeaderboardRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
    }

    @Override
    String[] texts(UserGlRankVm vm) {
        return new String[] {vm.getTourName(), vm.getRank(), vm.getShowIncentivisation() ? vm.getGlPotAmount() : null};
    }

    @Override
    Function0<Unit> onClick(UserGlRankVm vm) {
        return vm.getOnEntryPointBandClicked();
    }
}
