/*
 * Compares two lists of GroupItem groups for RecyclerView's DiffUtil. Items match when the whole
 * inner lists are equal, and contents are checked by the executor, which must be a
 * GroupContentsComparator.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class GroupDiffCallback extends DiffUtil.Callback {
    public final TaskExecutor executor;
    public final List<List<GroupItem>> newList;
    public final List<List<GroupItem>> oldList;

    @SuppressWarnings("unchecked")
    public GroupDiffCallback(List<? extends List<GroupItem>> list, List<? extends List<GroupItem>> list2, TaskExecutor taskExecutor) {
        // The raw cast only narrows the wildcard types; the lists are kept by reference, so
        // changing them during a diff changes the results.
        this.oldList = (List<List<GroupItem>>) (List) list;
        this.newList = (List<List<GroupItem>>) (List) list2;
        this.executor = taskExecutor;
    }

    @Override
    public boolean areItemsTheSame(int i, int i2) {
        // Intrinsics.areEqual compares the inner lists with equals, so identity here means same
        // groups in the same order, null-safe.
        return Intrinsics.areEqual(this.oldList.get(i), this.newList.get(i2));
    }

    @Override
    public boolean areContentsTheSame(int i, int i2) {
        // executor must be a GroupContentsComparator, or this cast throws ClassCastException.
        return ((GroupContentsComparator) this.executor).areContentsTheSame(this.oldList.get(i), this.newList.get(i2));
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }
}
