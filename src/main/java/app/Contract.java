/*
 * Extends BaseContract and adds no members of its own.
 */
package app;

public interface Contract extends BaseContract {
}
