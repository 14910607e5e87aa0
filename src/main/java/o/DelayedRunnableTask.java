/*
 * Background task that sleeps for delaySeconds and then posts onComplete to the main looper. A
 * null runnable just ends the task.
 */
package o;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

public class DelayedRunnableTask extends AsyncTask {
    public Integer delaySeconds;
    public Runnable onComplete;

    public DelayedRunnableTask(Runnable runnable, Integer delaySeconds) {
        this.onComplete = runnable;
        this.delaySeconds = delaySeconds;
    }

    public Void sleepForDelay() {
        try {
            // The multiplication is done in int before the cast to long, so delays above 2,147,483
            // seconds wrap. A null delaySeconds fails on unboxing.
            Thread.sleep((long) (this.delaySeconds.intValue() * 1000));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Object doInBackground(Object[] params) {
        return sleepForDelay();
    }

    @Override
    public void onPostExecute(Object result) {
        finishOnMain((Void) result);
    }

    public void finishOnMain(Void result) {
        super.onPostExecute(result);
        if (this.onComplete != null) {
            new Handler(Looper.getMainLooper()).post(this.onComplete);
        }
    }
}
