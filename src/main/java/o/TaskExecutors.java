package o;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Shared executors for running tasks.
 */
final class TaskExecutors {
  private static final TaskExecutors INSTANCE = new TaskExecutors();
  /**
   * Executor for background work.
   */
  private final ExecutorService background;
  /**
   * Single-threaded executor for scheduled work.
   */
  private final ScheduledExecutorService scheduled;
  private final Executor immediate;

  private static boolean isAndroidRuntime() {
    // The property can be absent, and a missing value counts as not Android.
    String tmp = System.getProperty("java.runtime.name");
    if (tmp == null) {
      return false;
    }
    // Locale.US keeps lowercasing stable under locales such as Turkish.
    return tmp.toLowerCase(Locale.US).contains("android");
  }

  private TaskExecutors() {
    this.background =
        !isAndroidRuntime()
            ? Executors.newCachedThreadPool()
            // An Android specific threadpool executor that times out threads when they're not used
            // to prevent wasting resources.
            : AndroidExecutors.newCachedThreadPool();
    // One thread, so a long scheduled task delays the ones after it.
    this.scheduled = Executors.newSingleThreadScheduledExecutor();
    this.immediate = new ImmediateExecutor();
  }

  /**
   * Returns the shared {@link ExecutorService} for background work.
   */
  public static ExecutorService background() {
    return INSTANCE.background;
  }

  /**
   * Returns the shared single-threaded {@link ScheduledExecutorService}.
   */
   static ScheduledExecutorService scheduled() {
    return INSTANCE.scheduled;
  }

  /**
   * Returns an {@link Executor} that runs tasks on the calling thread, handing them to the
   * background executor when nested too deeply.
   */
   static Executor immediate() {
    return INSTANCE.immediate;
  }

  /**
   * Runs tasks inline, but caps nesting so deeply chained continuations cannot overflow the stack.
   */
  static class ImmediateExecutor implements Executor {

    // Used to keep track of ref count of the number of times execute is re-entered.
    private ThreadLocal<Integer> executionDepth = new ThreadLocal<>();

    private ImmediateExecutor() {}

    /**
     * Increments and return the new ref count as a {@code int}.
     */
    private int incrementDepth() {
      Integer cur = executionDepth.get();
      if (cur == null) {
        cur = 0;
      }
      int next = cur + 1;
      executionDepth.set(next);
      return next;
    }

    /**
     * Decrements and return the new ref count as a {@code int}.
     */
    private int decrementDepth() {
      Integer cur = executionDepth.get();
      if (cur == null) {
        cur = 0;
      }
      int next = cur - 1;
      if (next == 0) {
        // Removing the value at zero leaves no stale depth on reused threads.
        executionDepth.remove();
      } else {
        executionDepth.set(next);
      }
      return next;
    }

    /**
     * Runs the runnable directly on the calling thread, unless execute has been re-entered too
     * many times, in which case it is handed to the background executor.
     */
    @Override
    public void execute(Runnable command) {
      int ownCount = incrementDepth();
      try {
        // Depths 1 through 15 run inline. The 16th nested call goes to the background pool, which
        // starts on a fresh stack.
        if (ownCount <= 15) {
          command.run();
        } else {
          TaskExecutors.background().execute(command);
        }
      } finally {
        // Runs even if the command throws, so the depth cannot drift upward.
        decrementDepth();
      }
    }
  }
}
