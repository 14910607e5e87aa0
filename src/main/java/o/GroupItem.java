package o;

/** One element of the groups that o/newThread diffs. */
public interface GroupItem {
}
