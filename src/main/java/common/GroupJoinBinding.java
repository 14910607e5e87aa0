package common;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.chat.viewmodels.GroupJoinVM;

/**
 * Binding of the group-join sheet: the members list and the cancel view; the page is bound as the
 * variable groupJoin.
 */
public abstract class GroupJoinBinding extends ViewDataBinding {
    public final RecyclerView membersRecyclerView;
    public final TextView cancelView;
    @Bindable
    protected GroupJoinVM mViewModel;

    protected GroupJoinBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView membersRecyclerView, TextView cancelView) {
        super(bindingComponent, root, localFieldCount);
        this.membersRecyclerView = membersRecyclerView;
        this.cancelView = cancelView;
    }

    public abstract void setViewModel(GroupJoinVM viewModel);
}
