package app;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The garmeza downloader's task (written from app.FileDownloader's calls): onPreExecute starts it, doInBackground runs on
 * a worker thread while running, and its progress and result come back on the main thread; stop() ends the running.
 */
public abstract class BackgroundTask {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean running = new AtomicBoolean(false);

    public void onPreExecute(Object params) {
        running.set(true);
        WORKER.execute(() -> {
            Object result = doInBackground(params);
            mainHandler.post(() -> onPostExecute(result));
        });
    }

    public abstract Object doInBackground(Object params);

    public void onProgressUpdate(Object progress) {
    }

    public void onPostExecute(Object result) {
    }

    public final void publishProgress(Object progress) {
        mainHandler.post(() -> onProgressUpdate(progress));
    }

    public final void stop() {
        running.set(false);
    }

    public final AtomicBoolean getRunning() {
        return running;
    }
}
