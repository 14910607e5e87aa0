/*
 * Creates a queue of runnable tasks from an integer argument.
 */
package app;

import java.util.Queue;

public interface TaskQueueFactory {
    Queue<Runnable> newTaskQueue(int i);
}
