package o;

/** The caller's part that o.IntegerRes.createSelectTransition hands to its product. */
public interface setInterpolator {
}
