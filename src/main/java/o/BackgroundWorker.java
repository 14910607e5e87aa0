package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs submissions on the executor one after another, in submission order, by chaining each one
 * onto the previous one's completion.
 */
public class BackgroundWorker {
  private final Executor executor;
  private final Object tailLock = new Object();
  // Guarded by tailLock.
  private Task<Void> tail = Tasks.forResult(null);

  // This is a thread local variable used in background thread executing on the provided background
  // executor. Each background thread will have its own value.
  private final ThreadLocal<Boolean> isExecutorThread = new ThreadLocal<>();

  public BackgroundWorker(Executor executor) {
    this.executor = executor;
    // Only the thread that runs this task is marked, and checkRunningOnExecutor passes only on
    // marked threads.
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            BackgroundWorker.this.isExecutorThread.set(true);
          }
        });
  }

  /**
   * Returns the background {@link Executor} that this {@link BackgroundWorker} was
   * created with.
   */
  public Executor getExecutor() {
    return this.executor;
  }

  private boolean isRunningOnExecutor() {
    // A thread that never set the flag reads null, which counts as false.
    return Boolean.TRUE.equals(this.isExecutorThread.get());
  }

  /**
   * Asserts that code is running on the thread pool of this {@link BackgroundWorker}.
   *
   * @throws IllegalStateException if called on a different thread.
   */
  public void checkRunningOnExecutor() {
    if (!isRunningOnExecutor()) {
      throw new IllegalStateException("Not running on background worker thread as intended.");
    }
  }

  /**
   * Runs the {@link Runnable} asynchronously on a background worker, respecting the order in
   * which tasks are submitted.
   *
   * @param runnable task to be scheduled for execution
   * @return Task that represents the asynchronous operation.
   */
  Task<Void> submit(Runnable runnable) {
    return submitCallable(new RunnableCallable(runnable));
  }

  /**
   * Returns a {@link Continuation} that runs a {@link Callable} after ignoring its input.
   */
  private <T> Continuation<Void, T> newContinuation(final Callable<T> callable) {
    return new CallableContinuation(callable);
  }

  /**
   * Returns a task that executes the callable after the provided task is finished executing on
   * the background executor, respecting the order in which tasks are submitted.
   *
   * @param callable code to return the value of the task.
   * @return Task that represents the asynchronous operation.
   */
  public <T> Task<T> submitCallable(Callable<T> callable) {
    // Reading and replacing tail under the lock keeps two submitters from chaining onto the same
    // tail.
    synchronized (this.tailLock) {
      // continueWith runs even after a failed or cancelled predecessor, so one failure cannot
      // stall the chain.
      Task<T> ret = this.tail.continueWith(this.executor, newContinuation(callable));
      // The next submission waits for this one to finish, whatever its outcome.
      this.tail = ignoreResult(ret);
      return ret;
    }
  }

  private <T> Task<Void> ignoreResult(Task<T> task) {
    // The null-valued task always succeeds, so a failure never passes into the next submission.
    return task.continueWith(this.executor, new NullResultContinuation<T>());
  }

  /**
   * Returns a task that executes the TaskContinuation after the provided task is finished
   * executing on the background executor, respecting the order in which tasks are submitted.
   *
   * @param taskSupplier contains code that will return a task whose completion carries the
   *                     result of the async operation performed on the background worker thread.
   * @return Task that represents the asynchronous operation.
   */
  public <T> Task<T> submitTask(final Callable<Task<T>> taskSupplier) {
    synchronized (this.tailLock) {
      Task<T> ret = this.tail.continueWithTask(this.executor,
          new Continuation<Void, Task<T>>() {
            @Override
            public Task<T> then(Task<Void> task) throws Exception {
              // Runs on the executor. An exception here fails ret instead of reaching the caller.
              return taskSupplier.call();
            }
          });
      // The next submission waits for the returned task to finish, whatever its outcome.
      this.tail = ignoreResult(ret);
      return ret;
    }
  }
}
