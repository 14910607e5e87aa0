package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11Pro.BR;

import common.PopupMenuItem;

/**
 * Binding of popup_menu_list_item (in no file: written from the chat list's popup menu, which binds each entry as
 * item): the entry's icon and title; a tap tells the entry's listener.
 */
public class PopupMenuListItemBinding extends ViewDataBinding {
    private final ImageView icon;
    private final TextView title;
    private final int variableId;
    protected PopupMenuItem item;
    private boolean dirty;

    public PopupMenuListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null), BR.item);
    }

    /** For an entry layout that adds views after the icon and title, bound under its own variable. */
    protected PopupMenuListItemBinding(DataBindingComponent bindingComponent, View root, Object[] views, int variableId) {
        super(bindingComponent, root, 0);
        this.variableId = variableId;
        icon = (ImageView) views[1];
        title = (TextView) views[2];
        root.setTag(null);
        icon.setTag(null);
        title.setTag(null);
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
        if (variableId != this.variableId) {
            return false;
        }
        item = (PopupMenuItem) variable;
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
    }
}
