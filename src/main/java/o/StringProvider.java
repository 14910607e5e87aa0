/*
 * Supplies a string on demand through its single get method.
 */
package o;

public interface StringProvider {
    String get();
}
