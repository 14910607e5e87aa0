/*
 * ExecutorService that can also submit a Callable and return its result as a TaskFuture.
 */
package app;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public interface TaskExecutor extends ExecutorService {
    <T> TaskFuture<T> submitWrapped(Callable<T> callable);
}
