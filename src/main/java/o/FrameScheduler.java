/*
 * Wraps the UI thread's Choreographer in a lazily created singleton so callers can schedule and
 * cancel per-frame work. Subclasses of FrameAction implement doFrame. postFrameAction hands the
 * action's cached FrameCallback to the Choreographer, and removeFrameAction cancels that same
 * callback object.
 */
package o;

import android.view.Choreographer;

import com.facebook.react.bridge.UiThreadUtil;

public class FrameScheduler {
  private Choreographer choreographer;

  private static FrameScheduler instance = null;

  private FrameScheduler() {
    // Choreographer.getInstance returns the Choreographer of the calling thread's looper. Because
    // getInstance asserts the UI thread first, this is the main thread's Choreographer.
    choreographer = createChoreographer();
  }

  // Lazily created singleton; must be obtained on the UI thread.
  public static FrameScheduler getInstance() {
    UiThreadUtil.assertOnUiThread();

    if (instance == null) {
      instance = new FrameScheduler();
    }

    return instance;
  }

  public void postFrameAction(FrameAction frameAction) {
    postCallback(frameAction.getFrameCallback());
  }

  public void removeFrameAction(FrameAction frameAction) {
    removeCallback(frameAction.getFrameCallback());
  }

  private static Choreographer createChoreographer() {
    return Choreographer.getInstance();
  }

  private void postCallback(Choreographer.FrameCallback cb) {
    choreographer.postFrameCallback(cb);
  }

  private void removeCallback(Choreographer.FrameCallback cb) {
    choreographer.removeFrameCallback(cb);
  }

  public static abstract class FrameAction {
    private Choreographer.FrameCallback mFrameCallback;
    private Runnable mRunnable;

    /**
     * Override this method to handle doing work in the frame action.
     */
    public abstract void doFrame(long frameTimeNanos);

    /**
     * Created once and then reused, so a later remove passes the very object that was posted.
     * Choreographer matches callbacks by identity, so a fresh wrapper would not cancel anything.
     */
    Choreographer.FrameCallback getFrameCallback() {
      if (mFrameCallback == null) {
        mFrameCallback = new Choreographer.FrameCallback() {
          @Override
          public void doFrame(long frame) {
            FrameAction.this.doFrame(frame);
          }
        };
      }
      return mFrameCallback;
    }

    /**
     * Calls doFrame with System.nanoTime() in place of a Choreographer frame time. It is cached
     * the same way as the frame callback.
     */
    Runnable getRunnable() {
      if (mRunnable == null) {
        mRunnable = new Runnable() {
          @Override
          public void run() {
            doFrame(System.nanoTime());
          }
        };
      }
      return mRunnable;
    }
  }
}
