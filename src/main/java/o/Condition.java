/*
 * Single-method predicate interface that reports whether its condition holds.
 */
package o;

public interface Condition {
  boolean isMet();
}
