package o;

import java.util.Objects;

/** Whether two list entries are the same item: equal entries are. */
public final class EntryIdentity {
    private EntryIdentity() {
    }

    public static boolean isSame(ListEntry oldItem, ListEntry newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
