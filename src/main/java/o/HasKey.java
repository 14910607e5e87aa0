/*
 * Declares one accessor that returns an object's key as a plain Object.
 */
package o;

public interface HasKey {
  Object getKey();
}
