package o;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class AndroidExecutors {
  private static final AndroidExecutors INSTANCE = new AndroidExecutors();

  /**
   * Core pool size: the number of available processors plus one.
   */
  static final int CORE_POOL_SIZE;

  /**
   * Maximum pool size: twice the number of available processors plus one.
   */
  static final int MAX_POOL_SIZE;

  private final Executor uiThreadExecutor;

  static {
    int cores = Runtime.getRuntime().availableProcessors();

    CORE_POOL_SIZE = cores + 1;
    // Example: 4 processors give a core size of 5 and a maximum of 9.
    MAX_POOL_SIZE = cores * 2 + 1;
  }

  private AndroidExecutors() {
    this.uiThreadExecutor = new UIThreadExecutor();
  }

  /**
   * Creates a thread pool executor whose idle threads, core ones included, time out after one
   * second.
   */
  public static ExecutorService newCachedThreadPool() {
    // Because the queue is unbounded, tasks beyond the core threads wait in it instead of starting
    // extra threads.
    ThreadPoolExecutor sCacheThreadpool =
        new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            1,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());
    // Lets idle core threads exit too, so an unused pool holds no threads.
    allowCoreThreadTimeout(sCacheThreadpool, true);
    return sCacheThreadpool;
  }

  /**
   * Sets whether core threads may time out.
   */
  public static void allowCoreThreadTimeout(ThreadPoolExecutor sCacheThreadpool, boolean b) {
    sCacheThreadpool.allowCoreThreadTimeOut(b);
  }

  /**
   * Returns an {@link Executor} for running tasks on the main thread of the application. It
   * posts any tasks given to {@link Executor#execute(Runnable)} via the Handler.post() API.
   */
  public static Executor uiThread() {
    return INSTANCE.uiThreadExecutor;
  }

  static class UIThreadExecutor implements Executor {

    private UIThreadExecutor() {}

    @Override
    public void execute(Runnable command) {
      // Always posts, even when already on the main thread, so the command runs later rather than
      // inline.
      new Handler(Looper.getMainLooper()).post(command);
    }
  }
}
