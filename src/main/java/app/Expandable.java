/*
 * Exposes one query: whether the implementer is expanded.
 */
package app;

public interface Expandable {
    boolean isExpanded();
}
