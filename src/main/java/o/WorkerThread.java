package o;
import io.reactivex.functions.Function;

public final class WorkerThread implements Function {
    public final XmlResSource source;

    public WorkerThread(XmlResSource source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return XmlRes.access$6300(this.source);
    }
}
