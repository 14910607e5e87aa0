package o;

/** Data that ReadableSource.read answers with (o/ReadableSource). */
public interface SourceData {
}
