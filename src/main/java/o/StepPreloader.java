/*
 * Counts every image URL and video in the step's layout, starts all the loads at once, and runs
 * onReady when the last one reports back. A failed load reports just like a finished one, so
 * failures never block onReady. Images go through ViewUtils2's loader. Videos go through the
 * shared OkHttp client into each one's local file path.
 */
package o;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads a step's images (and its videos' posters and controls) and downloads its videos to the files that
 * FlowMediaView plays (ViewUtils2.getLocalFilePath) before it shows; the step then shows whether each load worked or not.
 */
public class StepPreloader {

    public static void preload(Activity activity, FlowStep builder, Runnable onReady) {
        List<String> urls = OverlayViewFactory.collectImageUrls(builder.layout);
        urls.removeIf(url -> url == null || url.isEmpty());
        List<OverlayNode> videos = OverlayViewFactory.collectVideoNodes(builder.layout);
        // With nothing to load, or with an activity that is already finishing, onReady runs at
        // once on the calling thread.
        if ((urls.isEmpty() && videos.isEmpty()) || activity.isFinishing()) {
            onReady.run();
            return;
        }
        // Each load adds one to the count. For example, two images and one video start it at 3,
        // and the third report runs onReady.
        AtomicInteger left = new AtomicInteger(urls.size() + videos.size());
        ViewUtils2.LoadCallback loaded = new ViewUtils2.LoadCallback() {
            @Override
            public void onSuccess() {
                if (left.decrementAndGet() == 0) {
                    onReady.run();
                }
            }

            @Override
            public void onFailure() {
                // A failure takes one off the same count.
                onSuccess();
            }
        };
        for (String url : urls) {
            ViewUtils2.loadImageWithCallback(url, activity, loaded);
        }
        for (OverlayNode video : videos) {
            download(activity, video.value, loaded);
        }
    }

    private static void download(Activity activity, String url, ViewUtils2.LoadCallback loaded) {
        String path = ViewUtils2.getLocalFilePath(activity, url);
        Request request = path == null ? null : new Request.Builder().url(url).build();
        // Without a local path nothing is fetched, and this load counts down at once on the
        // caller's thread.
        if (request == null) {
            loaded.onFailure();
            return;
        }
        ((OkHttpClient) ApiProvider.getClient().callFactory()).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(loaded::onFailure);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response and its stream are closed here. A non-2xx response writes no file,
                // and neither does a failed copy, but both still count down.
                try (Response body = response; InputStream in = body.body().byteStream()) {
                    if (body.isSuccessful()) {
                        Files.copy(in, Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // OkHttp calls back off the main thread, so the count-down is posted to the UI
                // thread.
                activity.runOnUiThread(loaded::onSuccess);
            }
        });
    }
}
