package o;

/** What o.Resource is as a sink of V (written from that interface; no member is called). */
public interface ValueSink<V> {
}
