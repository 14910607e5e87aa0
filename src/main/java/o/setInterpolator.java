package o;

/** The caller's part that o.PresenterFactory.createSelectTransition hands to its product. */
public interface setInterpolator {
}
