package me.tatarka.bindingcollectionadapter2;

/**
 * Stands in for the binding collection adapter library's ItemBinding (not served): which binding variable takes an item
 * of a list and which layout shows it, fixed or chosen per item by its binder.
 */
public final class ItemBinding<T> {
  private int variableId;
  private int layoutRes;
  private OnItemBind<T> onItemBind;

  private ItemBinding(int variableId, int layoutRes) {
    this.variableId = variableId;
    this.layoutRes = layoutRes;
  }

  public static <T> ItemBinding<T> of(int variableId, int layoutRes) {
    return new ItemBinding<>(variableId, layoutRes);
  }

  public static <T> ItemBinding<T> of(OnItemBind<T> onItemBind) {
    ItemBinding<T> itemBinding = new ItemBinding<>(0, 0);
    itemBinding.onItemBind = onItemBind;
    return itemBinding;
  }

  public ItemBinding<T> set(int variableId, int layoutRes) {
    this.variableId = variableId;
    this.layoutRes = layoutRes;
    return this;
  }

  public int variableId() {
    return variableId;
  }

  public int layoutRes() {
    return layoutRes;
  }

  /** Lets the binder choose the variable and layout of the item at the position. */
  public void onItemBind(int position, T item) {
    if (onItemBind != null) {
      onItemBind.onItemBind(this, position, item);
    }
  }

  public interface OnItemBind<T> {
    void onItemBind(ItemBinding itemBinding, int position, T item);
  }
}
