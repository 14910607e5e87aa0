/*
 * Declares a single method, count, that returns an int.
 */
package o;

public interface ChildCounter {
    int count();
}
