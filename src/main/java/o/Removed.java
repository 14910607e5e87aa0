package o;

/** Wraps the node that was removed (o/LockFreeLinkedListUtils unwraps it). */
public class Removed {
    public final LockFreeLinkedListNode ref;

    public Removed(LockFreeLinkedListNode ref) {
        this.ref = ref;
    }
}
