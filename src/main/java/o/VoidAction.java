/*
 * Declares a callback with no arguments and no result, run only for its side effects.
 */
package o;

public interface VoidAction
{
    void run();
}
