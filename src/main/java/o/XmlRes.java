package o;

/** The host of o.WorkerThread's function, from its one call: the function's result is the source it was given. */
public final class XmlRes {
    private XmlRes() {
    }

    public static Object access$6300(XmlResSource source) {
        return source;
    }
}
