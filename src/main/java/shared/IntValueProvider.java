/*
 * Supplies an int, either unconditionally or for a given ValueKey.
 */
package shared;

public interface IntValueProvider {
    int provide();

    int provideFor(ValueKey key);
}
