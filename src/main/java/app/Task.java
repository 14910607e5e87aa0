/*
 * Single-method callback: execute takes no arguments and returns nothing.
 */
package app;

public interface Task {
    void execute();
}
