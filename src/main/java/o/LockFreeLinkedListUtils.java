package o;

public final class LockFreeLinkedListUtils {
    private static final Object conditionFalse = new Symbol("CONDITION_FALSE");
    private static final Object listEmpty = new Symbol("LIST_EMPTY");

    /**
     * Each getter always returns its own single marker instance.
     */
    public static final Object getConditionFalse() {
        return conditionFalse;
    }

    public static final Object getListEmpty() {
        return listEmpty;
    }

    /**
     * Returns the node a Removed wraps when it is set. Otherwise obj itself is cast, which
     * throws ClassCastException for other types.
     */
    public static final LockFreeLinkedListNode unwrap(Object obj) {
        Removed wrapper = obj instanceof Removed ? (Removed) obj : null;
        if (wrapper != null) {
            LockFreeLinkedListNode ref = wrapper.ref;
            if (ref != null) {
                return ref;
            }
        }
        return (LockFreeLinkedListNode) obj;
    }
}
