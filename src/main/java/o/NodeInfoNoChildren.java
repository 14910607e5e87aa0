package o;

/**
 * Exposes one static Object, the same instance from every getLock call.
 */
public final class NodeInfoNoChildren {
    private static final Object LOCK = new Object();

    public static final Object getLock() {
        return LOCK;
    }
}
