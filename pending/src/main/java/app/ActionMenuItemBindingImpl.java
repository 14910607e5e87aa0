/*
 * Binds one ActionMenuItemView to a row layout. Setting the item marks a dirty bit and asks for a
 * rebind; executeBindings later copies the item's icon resource, title text and visibility flag
 * into the icon, title and root views. A click on the container goes through a ClickCallback with
 * id 1 back to onCallbackClick, which passes the item to its click listener. The setter,
 * invalidateAll and executeBindings all touch the dirty flags under the object's lock.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garmeza.design.textview.D11TextView;

import o.ActionMenuItemView;

public class ActionMenuItemBindingImpl extends ActionMenuItemBinding implements ClickCallback.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private final RelativeLayout rootLayout;
    private final android.view.View.OnClickListener mCallback1;
    // Bit 0: item changed; bit 1: initial binding.
    private long mDirtyFlags;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The divider is found by its view id and fills slot 5 of the six-slot array that
        // mapBindings builds; no field keeps it.
        viewIdMap.put(com.instabug.all.R.id.divider, 5);
    }
    
    public ActionMenuItemBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 6, includes, viewIdMap));
    }

    private ActionMenuItemBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[2], (LinearLayout) bindings[1], (D11TextView) bindings[3]);
        // invalidateAll below replaces the -1, so a new binding leaves construction with only bit
        // 1 set.
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        this.containerLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.rootLayout = (RelativeLayout) bindings[4];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        this.mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending item bit is dropped, but the item views still refresh
     * because executeBindings tests mask 3, which includes bit 1.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only variable id 50 is handled; any other id returns false and leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, Object variable) {
        if (50 != variableId) {
            return false;
        } else {
            setActionMenuItemView((ActionMenuItemView) variable);
        }
        return true;
    }

    public void setActionMenuItemView(ActionMenuItemView actionMenuItemView) {
        this.item = actionMenuItemView;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(50);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlagsCopy;
        int imageRes = 0;
        String text = null;
        Boolean visible = null;

        // Snapshot and clear under the lock, so a setter that runs during this pass sets its bit
        // for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlagsCopy = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ActionMenuItemView item = this.item;

        // With a null item the locals keep 0, null and null, and those defaults are still pushed
        // to the views below.
        if ((3L & dirtyFlagsCopy) != 0 && item != null) {
            imageRes = item.Instrument();
            text = item.valueOf();
            visible = item.ag$a();
        }

        // Example: after construction the flags are 2, and 3 & 2 is nonzero, so the views refresh;
        // after setActionMenuItemView alone they are 1, which also passes.
        if ((3L & dirtyFlagsCopy) != 0) {
            BindingAdapters.setImageResource(iconView, imageRes);
            BindingAdapters.setVisible(rootLayout, visible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, text);
        }
        // The listener uses no item data, so it is attached only on a pass with bit 1 set; flags
        // of 1 skip it.
        if ((2L & dirtyFlagsCopy) != 0) {
            containerLayout.setOnClickListener(this.mCallback1);
        }
    }

    /**
     * Reads the item at click time, so a click before any item is set, or on an item whose
     * getClickListener returns null, does nothing.
     */
    public final void onCallbackClick(int sourceId, View view) {
        ClickableMenuItem item = this.item;
        boolean item2 = (item != null ? 1 : 0) != 0;

        if (item2) {
            MenuItemClickListener visibility = item.getClickListener();
            boolean btnClick = (visibility != null ? 1 : 0) != 0;

            if (btnClick) {
                visibility.onPopupItemClick(item);
            }
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
