package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * A {@code Continuation} that returns {@code null} regardless of how the starting task ended.
 */
 class NullResultContinuation<T> implements Continuation<T, Void> {
  @Override
  public Void then(Task<T> task) throws Exception {
    // Never rethrows the task's failure, so the resulting task always succeeds.
    return null;
  }
}
