package shared;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of the popup menu sheet (layout view_popup_menu_bottom_sheet; PopupMenuBottomSheet names it): its list. */
public abstract class PopupMenuBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected PopupMenuBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
