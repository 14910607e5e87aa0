package o;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Loads a step's images (and its videos' posters and controls) before it shows; the step then shows whether each load worked or not. */
public class StepPreloader {

    public static void preload(Activity activity, FlowStep builder, Runnable onReady) {
        List<String> urls = OverlayViewFactory.collectImageUrls(builder.layout);
        urls.removeIf(url -> url == null || url.isEmpty());
        if (urls.isEmpty() || activity.isFinishing()) {
            onReady.run();
            return;
        }
        AtomicInteger left = new AtomicInteger(urls.size());
        ViewUtils2.LoadCallback loaded = new ViewUtils2.LoadCallback() {
            @Override
            public void onSuccess() {
                if (left.decrementAndGet() == 0) {
                    onReady.run();
                }
            }

            @Override
            public void onFailure() {
                onSuccess();
            }
        };
        for (String url : urls) {
            ViewUtils2.loadImageWithCallback(url, activity, loaded);
        }
    }
}
