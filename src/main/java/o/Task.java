/*
 * Runnable whose run just calls the subclass's execute.
 */
package o;

public abstract class Task implements Runnable {
    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
