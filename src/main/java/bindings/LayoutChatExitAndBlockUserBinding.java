package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM;
import com.app.dream11Pro.BR;

/**
 * Binding of the group chat window's exit-or-continue band (layout_chat_exit_and_block_user, variable
 * exitOrContinueGroupVM; in no file: written from its view model): who added the user, and the exit and continue
 * buttons, which run the view model's clicks.
 */
public class LayoutChatExitAndBlockUserBinding extends VmBinding<ExitOrContinueGroupVM> {
    public final TextView titleView;
    public final View exitView;
    public final View continueView;

    public LayoutChatExitAndBlockUserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private LayoutChatExitAndBlockUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, BR.exitOrContinueGroupVM);
        titleView = (TextView) bindings[1];
        exitView = (View) bindings[2];
        continueView = (View) bindings[3];
        root.setTag(null);
        titleView.setTag(null);
        exitView.setTag(null);
        continueView.setTag(null);
        setRootTag(root);
    }

    public void setExitOrContinueGroupVM(ExitOrContinueGroupVM vm) {
        setVariable(BR.exitOrContinueGroupVM, vm);
    }

    @Override
    protected Observable[] observed(ExitOrContinueGroupVM vm) {
        return new Observable[] {vm.getTitle()};
    }

    @Override
    protected void bind(ExitOrContinueGroupVM vm) {
        titleView.setText(vm.getTitle().get());
        exitView.setOnClickListener(v -> vm.getExitClick().invoke());
        continueView.setOnClickListener(v -> vm.getContinueClick().invoke());
    }
}
