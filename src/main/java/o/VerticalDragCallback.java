/*
 * Subclasses DragHelperCallback with an empty constructor and no overrides.
 */
package o;

class VerticalDragCallback extends DragHelperCallback {
    public VerticalDragCallback() {
    }
}
