/*
 * Abstract transition handler with a counter that starts at zero and is raised by increment.
 */
package o;

public abstract class CountingTransition implements TransitionHandler {
    private int count = 0;

    public void increment() {
        this.count++;
    }

    public int getCount() {
        return this.count;
    }
}
