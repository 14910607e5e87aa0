/*
 * Abstract subtype of AbstractObjectSet that adds no members of its own.
 */
package o;

public abstract class ObjectSet$Api23Impl extends AbstractObjectSet {
}
