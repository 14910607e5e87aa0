package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

/**
 * A {@code Continuation} that runs the {@link Callable} after ignoring the completed task.
 */
 class CallableContinuation<T> implements Continuation<Object, T> {
  final Callable<T> callable;

   CallableContinuation(Callable<T> callable) {
    this.callable = callable;
  }

  @Override
  public T then(Task<Object> task) throws Exception {
    // Ignores the previous task's result or failure. An exception from the callable fails this
    // continuation's task.
    return callable.call();
  }
}
