package o;

import java.util.concurrent.Future;

/**
 * Handler that cancels the wrapped future when invoked with a non-null cause.
 */
final class InverseBindingAdapter extends CancelHandlerBase {
  private final Future<?> future;

  public InverseBindingAdapter(Future<?> future) {
    this.future = future;
  }

  @Override
  public Object invoke(Object obj) {
    // obj must be a Throwable or null. Any other type throws ClassCastException.
    onCancel((Throwable) obj);
    return KotlinUnit.INSTANCE;
  }

  @Override
  public void onCancel(Throwable th) {
    if (th != null) {
      // Passing false lets a task already running finish rather than interrupting its thread.
      this.future.cancel(false);
    }
  }

  @Override
  public String toString() {
    return new StringBuilder("CancelFutureOnCancel[").
        append(this.future).append(']').toString();
  }
}
