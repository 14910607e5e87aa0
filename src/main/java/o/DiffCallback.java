/*
 * Tells RecyclerView's DiffUtil how an old and a new ListEntry list relate: identity comes from
 * EntryIdentity.isSame, content from the comparator.
 */
package o;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class DiffCallback extends DiffUtil.Callback {
    public final List<ListEntry> oldList;
    public final List<ListEntry> newList;
    public final EntryComparator contentComparator;

    public DiffCallback(List<ListEntry> oldList, List<ListEntry> newList, EntryComparator contentComparator) {
        this.oldList = oldList;
        this.newList = newList;
        this.contentComparator = contentComparator;
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        ListEntry oldItem = this.oldList.get(oldPosition);
        ListEntry newItem = this.newList.get(newPosition);
        return EntryIdentity.isSame(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        ListEntry oldItem = this.oldList.get(oldPosition);
        ListEntry newItem = this.newList.get(newPosition);
        // contentComparator must be an EntryContentComparator, or this cast throws
        // ClassCastException. DiffUtil asks for content only on pairs that areItemsTheSame
        // accepted.
        return ((EntryContentComparator) this.contentComparator).areContentsEqual(oldItem, newItem);
    }

}
