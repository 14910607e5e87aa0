package o;

/** Input that a parseBundleExtra reads from (o/parseBundleExtra). */
public interface getLeft {
}
