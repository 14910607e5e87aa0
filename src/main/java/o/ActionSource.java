/*
 * Declares one accessor that returns actions as an untyped Object.
 */
package o;

public interface ActionSource {
    Object getActions();
}
