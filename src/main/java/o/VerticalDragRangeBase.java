package o;

/** Base of o.HorizontalDragCallback. */
public class VerticalDragRangeBase {
}
