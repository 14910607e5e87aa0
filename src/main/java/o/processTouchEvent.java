package o;

/** Base of o.AnimatedDrawableHost; it adds no members of its own. */
public interface processTouchEvent {
}
