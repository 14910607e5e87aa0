/*
 * Registers a callback per index; each callback later receives a position and an
 * IndexedItems.Item.
 */
package o;

public interface IndexedCallbacks {

    void register(int index, Callback callback);

    public interface Callback {

        public void onIndexed(int position, IndexedItems.Item item);
    }
}
