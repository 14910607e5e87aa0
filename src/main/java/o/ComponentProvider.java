/*
 * Supplies a Component through its single getComponent method.
 */
package o;

@InternalApi
public interface ComponentProvider {
    Component getComponent();
}
