package o;

/** An element of o.getScrollIndicators. */
public interface getWindowInsetsController {
}
