package o;

/** The range that o.RangeSuccessListener captures and hands on; no file reads any member of it. */
public final class FloatRange {
}
