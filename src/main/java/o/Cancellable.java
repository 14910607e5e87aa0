/*
 * Declares one query that reports whether the implementer was cancelled.
 */
package o;

interface Cancellable {
  boolean isCancelled();
}
