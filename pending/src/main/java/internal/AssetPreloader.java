/*
 * Preloads a layout's assets before display: it preloads image URLs, loads fonts, reads video
 * sizes, downloads a media file and fetches a key/value mapping. Each step reports through
 * DoneCallback, and loadAll nests these callbacks so that a step starts only after the step before
 * it reports completion. Background work runs in AsyncTasks on the thread pool. Their
 * onPostExecute writes the results into shared objects, either the video's info or the
 * PreloadBuilder, and then fires the callback. downloadUrls and loadNextFont remove each handled
 * item from the list they are given and recurse on the rest, so the caller's lists shrink.
 */
package internal;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetPreloader {

    /**
     * Downloads one video to its media path, reads its pixel size and decides whether it fits the
     * screen; the fields hold the results until finish copies them on the UI thread.
     */
    public static class MetadataCheckTask extends AsyncTask {
        public Context context = null;
        public VideoElement video = null;
        public int width = 0;
        public int height = 0;
        /**
         * These defaults, 0x0 with scaling on, are exactly what finish writes when the path is
         * null or any step throws.
         */
        public Boolean needsScaling = Boolean.TRUE;
        public DoneCallback callback;

        public MetadataCheckTask(Context context, VideoElement videoElement, DoneCallback doneCallback) {
            this.context = context;
            this.video = videoElement;
            this.callback = doneCallback;
        }

        public void finish(Void result) {
            super.onPostExecute(result);
            // The result is written into the shared video.info before completion is signalled, so
            // the next step can already read it.
            VideoInfo videoInfo = this.video.info;
            videoInfo.width = this.width;
            videoInfo.height = this.height;
            videoInfo.needsScaling = this.needsScaling;
            this.callback.onComplete();
        }

        @Override // android.os.AsyncTask
        public Object doInBackground(Object[] objArr) {
            return checkInBackground();
        }

        public Void checkInBackground() {
            try {
                String url = this.video.url;
                String path = ViewUtils2.mediaPathFor(this.context, url);
                Pair screenSize = ViewUtils2.screenSize();
                if (path == null) {
                    return null;
                }
                AssetPreloader.downloadFile(url, path);
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(path);
                // 18 and 19 are the video width and height metadata keys
                this.width = Integer.parseInt(retriever.extractMetadata(18));
                this.height = Integer.parseInt(retriever.extractMetadata(19));
                // Both sides are compared against the larger screen side; with a 1080x2400 screen
                // the limit is 2400, so 1920x1080 turns scaling off while 3840x2160 keeps it on.
                int max = Math.max(((Integer) screenSize.first).intValue(), ((Integer) screenSize.second).intValue());
                if (this.width <= max && this.height <= max) {
                    this.needsScaling = Boolean.FALSE;
                }
            } catch (Exception e) {
                // on failure the default dimensions and scaling flag are kept
            }
            return null;
        }

        @Override // android.os.AsyncTask
        public void onPostExecute(Object obj) {
            finish((Void) obj);
        }
    }

    public static class UrlDownloadTask extends AsyncTask {
        public Context context;
        public DoneCallback callback;
        public String url;
        public PreloadBuilder builder;

        public UrlDownloadTask(Context context, String str, DoneCallback doneCallback, PreloadBuilder builder) {
            this.context = context;
            this.callback = doneCallback;
            this.url = str;
            this.builder = builder;
        }

        public void finish(Void result) {
            super.onPostExecute(result);
            this.callback.onComplete();
        }

        @Override // android.os.AsyncTask
        public Object doInBackground(Object[] objArr) {
            return downloadInBackground();
        }

        public Void downloadInBackground() {
            try {
                String path = ViewUtils2.filePathFor(this.context, this.url);
                if (path == null) {
                    return null;
                }
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
                AssetPreloader.downloadFile(this.url, path);
                // downloadPending is cleared only after the download returns without throwing; a
                // null path or a failure leaves it as it was, yet onPostExecute still fires the
                // callback.
                this.builder.downloadPending = Boolean.FALSE;
                return null;
            } catch (Exception unused) {
                return null;
            }
        }

        @Override // android.os.AsyncTask
        public void onPostExecute(Object obj) {
            finish((Void) obj);
        }
    }

    public static void downloadFile(String str, String str2) throws Exception {
        // A null destination is a silent no-op; network and I/O exceptions propagate to the
        // calling task, which catches them.
        if (str2 == null) {
            return;
        }
        File file = new File(str2);
        if (file.exists()) {
            file.delete();
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        InputStream inputStream = httpURLConnection.getInputStream();
        // The body is copied in 1 KB chunks until read returns -1 at end of stream.
        byte[] bArr = new byte[1024];
        while (true) {
            int read = inputStream.read(bArr);
            if (read == -1) {
                fileOutputStream.close();
                inputStream.close();
                return;
            }
            fileOutputStream.write(bArr, 0, read);
        }
    }

    /** Preloads the URLs one after another, stopping at the first failure. */
    public static void downloadUrls(final Context context, final List<String> list, final DoneCallback doneCallback) {
        // With no callback nothing runs, since completion could not be reported.
        if (doneCallback == null) {
            return;
        }
        if (list == null || list.size() == 0) {
            doneCallback.onComplete();
            return;
        }
        // Only the head is preloaded; on success it is removed and the method recurses, e.g. [a,
        // b] preloads a, leaving [b], then b, leaving [], and then completes.
        final String str = list.get(0);
        ViewUtils2.preloadImage(str, context, new ViewUtils2.PreloadCallback() {
            @Override // o.ViewUtils2.PreloadCallback
            public void onFailed() {
                // A failure still reports completion, so in loadAll the fonts step runs and the
                // remaining URLs are skipped.
                doneCallback.onComplete();
            }

            @Override // o.ViewUtils2.PreloadCallback
            public void onLoaded() {
                // If the URL is no longer in the list when loading finishes, the chain stops here
                // and completion fires.
                if (list.contains(str)) {
                    list.remove(str);
                    AssetPreloader.downloadUrls(context, list, doneCallback);
                } else {
                    doneCallback.onComplete();
                }
            }
        });
    }

    public static void downloadAll(Context context, List<AssetItem> list, DoneCallback doneCallback) {
        downloadUrls(context, AssetUrls.urlsOf(list), doneCallback);
    }

    public static void fetchMapping(List<String> list, PreloadBuilder builder, DoneCallback doneCallback) {
        if (doneCallback == null) {
            return;
        }
        if (list != null && list.size() != 0) {
            new KeyValueFetchTask(list, entries -> {
                Map<String, String> map = new HashMap<>();
                for (KeyValueEntry entry : entries) {
                    // If a key appears twice, the later entry overwrites the earlier one.
                    map.put(entry.key, entry.value);
                }
                // mapping and mappingKeys are set before completion so the callback can read them.
                builder.mapping = map;
                builder.mappingKeys = list;
                doneCallback.onComplete();
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            // A null or empty list completes at once and leaves the builder untouched.
            doneCallback.onComplete();
        }
    }

    public static void checkMetadata(Context context, List<VideoElement> list, DoneCallback doneCallback) {
        if (list.size() == 0) {
            doneCallback.onComplete();
        } else {
            // The task fires doneCallback itself in finish, after writing the dimensions.
            new MetadataCheckTask(context, list.get(0), doneCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    public static void downloadUrl(Context context, String str, PreloadBuilder builder, DoneCallback doneCallback) {
        // A null or empty URL completes at once without starting a task, so
        // builder.downloadPending is not changed.
        if (str != null && !str.isEmpty()) {
            new UrlDownloadTask(context, str, doneCallback, builder).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            doneCallback.onComplete();
        }
    }

    public static void loadFonts(Context context, List<FontSpec> list, DoneCallback doneCallback) {
        if (doneCallback == null) {
            return;
        }
        if (list != null && list.size() != 0) {
            FontSpec fontSpec = list.get(0);
            FontLoader.loadTypeface(context, fontSpec, new NextFontCallback(list, fontSpec, context, doneCallback));
        } else {
            doneCallback.onComplete();
        }
    }

    /** Drops the font that was just handled and continues with the remaining ones. */
    public static void loadNextFont(List list, FontSpec fontSpec, Context context, DoneCallback doneCallback) {
        // Removing the handled font puts the next one at index 0 for loadFonts; if the font is not
        // in the list, the chain ends with completion.
        if (list.contains(fontSpec)) {
            list.remove(fontSpec);
            loadFonts(context, list, doneCallback);
        } else {
            doneCallback.onComplete();
        }
    }

    /** Runs the preload steps in sequence: URLs, fonts, video metadata, then the media URL. */
    public static void loadAll(Context context, PreloadBuilder builder, DoneCallback doneCallback) {
        // The lambdas below capture these list references, which are read once before any step
        // starts.
        List<String> urls = LayoutAssets.urls(builder.layout);
        List<FontSpec> fonts = LayoutAssets.fonts(builder.layout);
        List<VideoElement> videos = LayoutAssets.videos(builder.layout);
        List extraAssets = LayoutAssets.extraAssets(builder.layout);
        String mediaUrl = builder.mediaUrl;
        // Each lambda is the DoneCallback of the step before it; PreloadFinishCallback wraps the
        // caller's callback together with the extra assets.
        downloadUrls(context, urls,
                () -> loadFonts(context, fonts,
                () -> checkMetadata(context, videos,
                () -> downloadUrl(context, mediaUrl, builder, new PreloadFinishCallback(context, extraAssets, builder, doneCallback)))));
    }

    public static void loadMapping(List<String> list, PreloadBuilder builder, DoneCallback doneCallback) {
        fetchMapping(list, builder, doneCallback);
    }

    /**
     * Signals completion only; results travel through shared objects such as the builder and the
     * video info.
     */
    public interface DoneCallback {
        void onComplete();
    }
}
