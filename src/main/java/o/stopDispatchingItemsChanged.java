/*
 * Single-method callback that receives a String and an appendModifier through onItemsChanged.
 */
package o;

public interface stopDispatchingItemsChanged {
    void onItemsChanged(String str, appendModifier string);
}
