package o;

import android.os.AsyncTask;

/** Waits the given milliseconds off the main thread, then runs the action on it. */
public class DelayedTask extends AsyncTask<Void, Void, Void> {
    private final Runnable action;
    private final long delayMillis;

    public DelayedTask(Runnable action, long delayMillis) {
        this.action = action;
        this.delayMillis = delayMillis;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        action.run();
    }
}
