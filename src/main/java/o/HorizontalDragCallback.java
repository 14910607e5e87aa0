/*
 * Adds nothing to VerticalDragRangeBase and only names a final subtype.
 */
package o;

public final class HorizontalDragCallback extends VerticalDragRangeBase {
}
