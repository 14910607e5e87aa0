/*
 * Fills a confirmation sheet from a block-user view model. The title is built from a string
 * resource with the team name, and the confirm and cancel taps go to the view model. The public
 * constructor fixes variable id 4 and the block title, the protected one lets a subclass supply
 * both, and the private one maps the views and binds.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import com.app.dream11Pro.R;

import shared.BlockUserViewModel;

/**
 * Binding of the block-user sheet (bottomsheet_block_user, variable blockUserVm, 4; in no file: written from its view
 * model): whom it blocks, and the block and cancel buttons. The unblock sheet's binding is the same on its own layout.
 */
public class BottomsheetBlockUserBinding extends VmBinding<BlockUserViewModel> {
    public final TextView titleView;
    public final View confirmView;
    public final View cancelView;
    /**
     * A format string resource, and bind passes the team name as its only argument.
     */
    private final int titleRes;

    public BottomsheetBlockUserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 4, R.string.block_user_title);
    }

    /**
     * For subclasses: the same three views, with a different variable id and title resource.
     */
    protected BottomsheetBlockUserBinding(DataBindingComponent bindingComponent, View root, int variableId, int titleRes) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null), variableId, titleRes);
    }

    private BottomsheetBlockUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings, int variableId, int titleRes) {
        super(bindingComponent, root, 0, variableId);
        this.titleRes = titleRes;
        titleView = (TextView) bindings[1];
        confirmView = (View) bindings[2];
        cancelView = (View) bindings[3];
        root.setTag(null);
        titleView.setTag(null);
        confirmView.setTag(null);
        cancelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected Observable[] observed(BlockUserViewModel vm) {
        // Empty, which matches the zero observed slots passed to the base.
        return new Observable[0];
    }

    @Override
    protected void bind(BlockUserViewModel vm) {
        // Resolved at each bind, with the team name filling the format string's placeholder.
        titleView.setText(titleView.getResources().getString(titleRes, vm.getTeamName()));
        confirmView.setOnClickListener(v -> vm.onConfirmClicked());
        cancelView.setOnClickListener(v -> vm.onCancelClicked());
    }
}
