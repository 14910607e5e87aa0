package me.tatarka.bindingcollectionadapter2;

/**
 * Stands in for the binding collection adapter library's ItemBinding (not served): which binding variable takes an item
 * of a list and which layout shows it.
 */
public final class ItemBinding<T> {
  private final int variableId;
  private final int layoutRes;

  private ItemBinding(int variableId, int layoutRes) {
    this.variableId = variableId;
    this.layoutRes = layoutRes;
  }

  public static <T> ItemBinding<T> of(int variableId, int layoutRes) {
    return new ItemBinding<>(variableId, layoutRes);
  }

}
