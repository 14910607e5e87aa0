/*
 * Type that is iterable over getWindowInsetsController values and declares no members of its own.
 */
package o;

public interface getScrollIndicators extends Iterable<getWindowInsetsController> {}
