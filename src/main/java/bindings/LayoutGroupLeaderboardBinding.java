package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.app.dream11Pro.BR;

/**
 * Binding of layout_group_leaderboard, the group chat window's leaderboard band (variable groupLeaderboardVm; written
 * from the window, which fills its list): shown once the group's ranks have loaded.
 */
public class LayoutGroupLeaderboardBinding extends VmBinding<GroupLeaderboardVM> {
    public final RecyclerView recyclerView;

    public LayoutGroupLeaderboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LayoutGroupLeaderboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, BR.groupLeaderboardVm);
        recyclerView = (RecyclerView) bindings[1];
        root.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
    }

    public void setGroupLeaderboardVM(GroupLeaderboardVM vm) {
        setVariable(BR.groupLeaderboardVm, vm);
    }

    @Override
    protected Observable[] observed(GroupLeaderboardVM vm) {
        return new Observable[] {vm.getLeaderboardEntryPointBandVisibility()};
    }

    @Override
    protected void bind(GroupLeaderboardVM vm) {
        getRoot().setVisibility(Boolean.TRUE.equals(vm.getLeaderboardEntryPointBandVisibility().get()) ? View.VISIBLE : View.GONE);
    }
}
