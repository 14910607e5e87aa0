package o;

/** Holds the position a parseBundleExtra asks to read from next (o/parseBundleExtra). */
public interface performExpand {
}
