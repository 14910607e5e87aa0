package o;

/** Base class of VerticalDragCallback (o/VerticalDragCallback). */
public class DragHelperCallback {
}
