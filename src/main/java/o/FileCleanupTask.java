package o;

import android.os.AsyncTask;

import java.io.File;

/** Deletes the file at the path off the main thread (the page image once its upload is over). */
public class FileCleanupTask extends AsyncTask<Void, Void, Void> {
    public final String path;

    public FileCleanupTask(String path) {
        this.path = path;
    }

    @Override
    public Void doInBackground(Void... params) {
        new File(path).delete();
        return null;
    }
}
