/*
 * Abstract subclass of findIncludeIndex that declares no members of its own.
 */
package o;

public abstract class checkAndCastToBindingComponent extends findIncludeIndex {
}
