package o;

/** One element of the groups that o/GroupDiffCallback diffs. */
public interface GroupItem {
}
