package o;

/** Holds the item type that o.IndexedCallbacks reports. */
public final class IndexedItems {
    private IndexedItems() {
    }

    public interface Item {
    }
}
