package o;

/** A node that can remove itself from its list (o/LockFreeLinkedListUtils, o/RemoveOnCancel). */
public interface LockFreeLinkedListNode {
    void remove();
}
