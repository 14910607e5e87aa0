package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11Pro.R;

/** Binding of the unblock-user sheet (bottomsheet_unblock_user, variable unblockUserVm, 87): as the block sheet's. */
public class BottomsheetUnblockUserBinding extends BottomsheetBlockUserBinding {
    public BottomsheetUnblockUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 87, R.string.unblock_user_title);
    }
}
