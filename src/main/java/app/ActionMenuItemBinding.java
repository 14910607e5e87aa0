/*
 * Binds a menu item model to an icon, a title and the visibility of an action container, and
 * forwards clicks on the container to the item's action listener. Setting the item sets a dirty
 * bit and asks for a rebind. executeBindings later reads and clears the dirty flags under the
 * instance lock and refreshes only the views those bits cover. Bit 0x1 marks an item change; bit
 * 0x2 marks a full invalidation, which also attaches the click listener.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.ui.CustomTextView;

import o.BindingAdapters;
import o.ClickListener;

public class ActionMenuItemBinding extends BaseActionMenuItemBinding implements ClickListener.Callback {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The divider takes binding index 5, which is why mapBindings is asked for 6 slots (0 to 5),
    // though no field here keeps it.
    sViewsWithIds.put(com.instabug.all.R.id.divider, 5);
  }

  @NonNull
  private final RelativeLayout actionContainer;
  @NonNull
  private final LinearLayout container;
  private final View.OnClickListener clickListener;
  @NonNull
  private final ImageView iconView;
  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final CustomTextView titleView;

  public ActionMenuItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActionMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields are declared, so onFieldChange never has anything to track.
    super(bindingComponent, root, 0
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.container = (LinearLayout) bindings[1];
    this.container.setTag(null);
    this.iconView = (ImageView) bindings[2];
    this.iconView.setTag(null);
    this.titleView = (CustomTextView) bindings[3];
    this.titleView.setTag(null);
    this.actionContainer = (RelativeLayout) bindings[4];
    this.actionContainer.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x2 is set, but executeBindings tests the mask 0x3, so an invalidation alone still
        // refreshes the icon, title and visibility along with the listener.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 50 is the same id that setItem reports through notifyPropertyChanged; any other id returns
    // false so the caller knows the variable was not taken.
    if (50 == variableId) {
      setItem((ActionMenuItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable ActionMenuItemModel Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and reset under the lock, so a setItem during this pass sets new bits
      // for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    int elemIcon = 0;
    Boolean ItemHasText = null;
    ActionMenuItemModel item = this.item;
    String elemTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // With a null item the adapters receive icon 0, a null title and a null visibility flag.
      if (item != null) {
        // read item.icon
        elemIcon = item.getIcon();
        // read item.title
        elemTitle = item.getTitle();
        // read item.hasText
        ItemHasText = item.getFlag();
      }
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // The listener object never changes, so it is attached only on a full invalidation.
      this.container.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.setImage(this.iconView, elemIcon);
      TextViewBindingAdapter.setText(this.titleView, elemTitle);
      BindingAdapters.setVisible(this.actionContainer, ItemHasText);
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
            // item
        ActionItem item = this.item;
            // item != null
        boolean elemItemNull = false;
            // item.getAction()
        ActionItemClickListener ItemGetAction = null;
            // item.getAction() != null
        boolean ItemGetActionNull = false;


        // Both the item and its action are checked for null, so a click with either missing does
        // nothing.
        elemItemNull = (item) != (null);
        if (elemItemNull) {



            ItemGetAction = item.getAction();
            ItemGetActionNull = (ItemGetAction) != (null);
            if (ItemGetActionNull) {


                ItemGetAction.onPopupItemClick(item);
            }
        }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no observable fields were registered.
    return false;
  }
}
