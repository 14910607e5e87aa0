package o;

/** Names an object for toString: its class's simple name and its identity hash in hex (o/Ranked). */
public final class ObjectIdentity {
    private ObjectIdentity() {
    }

    public static String className(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static String hexHash(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }
}
