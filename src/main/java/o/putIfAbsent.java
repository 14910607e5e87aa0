package o;

import java.util.List;

/** Compares two groups' contents (o/newThread casts its executor to it for areContentsTheSame). */
public interface putIfAbsent {
    boolean valueOf(List<GroupItem> oldGroup, List<GroupItem> newGroup);
}
