package o;

/** Says whether two entries show the same content. */
public interface EntryContentComparator extends EntryComparator {
    boolean areContentsEqual(ListEntry oldItem, ListEntry newItem);
}
