/*
 * Posts runnables with an integer argument and can be released.
 */
package app;

public interface TaskPoster {
    PostedTask post(Runnable runnable, int i);

    void release();
}
