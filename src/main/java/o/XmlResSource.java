package o;

/** The source that o.WorkerThread captures and hands to o.XmlRes; no file reads any member of it. */
public final class XmlResSource {
}
