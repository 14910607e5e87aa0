package o;

import java.util.List;

/** Compares two groups' contents (o/GroupDiffCallback casts its executor to it for areContentsTheSame). */
public interface GroupContentsComparator {
    boolean areContentsTheSame(List<GroupItem> oldGroup, List<GroupItem> newGroup);
}
