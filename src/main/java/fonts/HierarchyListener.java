/*
 * Listener type that adds no members to BaseListener.
 */
package fonts;

public interface HierarchyListener extends BaseListener {
}
