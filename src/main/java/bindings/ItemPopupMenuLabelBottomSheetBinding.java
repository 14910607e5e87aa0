package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11Pro.BR;

import common.ContestMenuItem;

/**
 * Binding of item_popup_menu_label_bottom_sheet (in no file: written from the chat window's create-contest menu, which
 * binds each entry as model_new): the entry's icon, title and "New" label; a tap tells the entry's listener.
 */
public class ItemPopupMenuLabelBottomSheetBinding extends ViewDataBinding {
    private final ImageView icon;
    private final TextView title;
    private final TextView label;
    private ContestMenuItem item;
    private boolean dirty;

    public ItemPopupMenuLabelBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemPopupMenuLabelBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        icon = (ImageView) views[1];
        title = (TextView) views[2];
        label = (TextView) views[3];
        root.setTag(null);
        icon.setTag(null);
        title.setTag(null);
        label.setTag(null);
        setRootTag(root);
        root.setOnClickListener(v -> {
            if (item != null && item.getListener() != null) {
                item.getListener().onPopupItemClick(item);
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.model_new) {
            return false;
        }
        item = (ContestMenuItem) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        title.setText(item == null ? null : item.getTitle());
        icon.setImageResource(item == null ? 0 : item.getIcon());
        label.setVisibility(item != null && item.isDisabled() ? View.VISIBLE : View.GONE);
    }
}
