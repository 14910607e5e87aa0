/*
 * Supplies the view-all row's two hooks to GlRankRowBinding: one text, the view model's view-all
 * text, and the view model's view-all click function.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.UserGlRankVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Binding of layout_group_leaderboard_view_all: the count of all the tours; a tap opens them. */
public class LayoutGroupLeaderboardViewAllBinding extends GlRankRowBinding {
    public LayoutGroupLeaderboardViewAllBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    String[] texts(UserGlRankVm vm) {
        return new String[] {vm.getViewAllText()};
    }

    @Override
    Function0<Unit> onClick(UserGlRankVm vm) {
        // The function is handed over as the view model holds it and is not invoked here.
        return vm.getOnViewAllClicked();
    }
}
