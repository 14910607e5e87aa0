package o;

/** The third value o.RequestHolderFactory is given; RequestHolder.Impl does not take it, and no member is read. */
public interface setWindowTitle {
}
