package o;

public final class WorkerThread implements CheckedFunction {
    public final XmlResSource source;

    public WorkerThread(XmlResSource source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return XmlRes.access$6300(this.source);
    }
}
