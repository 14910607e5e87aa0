/*
 * Declares a generic Hasher interface with one shared constant, JAVA_HASHER, whose anonymous
 * implementation has an empty body.
 */
package core;

public interface Hasher<T> {
    Hasher JAVA_HASHER = new Hasher() {
    };
}
