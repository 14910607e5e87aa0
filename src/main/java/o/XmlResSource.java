package o;

/** The source that o.SourceFunction captures and hands to its host common.AppService (the first commit's o.XmlRes); no file reads any member of it. */
public final class XmlResSource {
}
