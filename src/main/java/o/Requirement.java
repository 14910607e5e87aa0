/*
 * Condition checked through isSatisfied(); the type parameter T appears in no method.
 */
package o;

public interface Requirement<T>
{
    boolean isSatisfied();
}
