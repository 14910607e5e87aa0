package o;

import android.app.Activity;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;

import java.util.List;


/** Loads a study's images (its screens' and its options' icons) before the study shows. */
public class StudyPresenter {
    public static void show(Activity activity, List<AdGroup> questions, Runnable onReady) {
        List<String> urls = PlotlineModalDialog.extractIconUrls(questions);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            for (String url : urls) {
                try {
                    Glide.with(activity.getApplicationContext()).downloadOnly().load(url).submit().get();
                } catch (Exception e) {
                    // An image that can't load leaves its view empty; the study still shows
                    e.printStackTrace();
                }
            }
            activity.runOnUiThread(onReady);
        });
    }
}
