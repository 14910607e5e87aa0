package o;

/** What o.Resource is as a source of V, and the handler its setter is (written from o.Resource; no member is called). */
public interface ValueSource<V> {

    interface SinkHandler<V> {
    }
}
