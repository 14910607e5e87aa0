package o;

/** Base of o.FontTypeface. */
public interface FontColumns {
}
