package o;

import java.util.concurrent.Callable;

/**
 * A {@code Callable} that runs the {@link Runnable}.
 */
 class RunnableCallable implements Callable<Void> {
  final Runnable runnable;

   RunnableCallable(Runnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public Void call() throws Exception {
    // Lets a Runnable use the Callable path. Exceptions propagate, and the result is always null.
    runnable.run();
    return null;
  }
}
