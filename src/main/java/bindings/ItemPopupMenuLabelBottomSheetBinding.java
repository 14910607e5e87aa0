package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.app.dream11Pro.BR;

import common.ContestMenuItem;

/**
 * Binding of item_popup_menu_label_bottom_sheet (in no file: written from the chat window's create-contest menu, which
 * binds each entry as model_new): the popup entry's icon, title and tap, and the entry's "New" label.
 */
public class ItemPopupMenuLabelBottomSheetBinding extends PopupMenuListItemBinding {
    private final TextView label;

    public ItemPopupMenuLabelBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemPopupMenuLabelBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, views, BR.model_new);
        label = (TextView) views[3];
        label.setTag(null);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        label.setVisibility(item != null && ((ContestMenuItem) item).isDisabled() ? View.VISIBLE : View.GONE);
    }
}
