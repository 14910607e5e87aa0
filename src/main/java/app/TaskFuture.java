package app;

import java.util.concurrent.Future;

/** What app.TaskExecutor.submitWrapped returns: the submitted task's future. */
public interface TaskFuture<T> extends Future<T> {}
