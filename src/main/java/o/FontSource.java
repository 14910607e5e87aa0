package o;

/** Base of o.FontHandle. */
public interface FontSource {
}
