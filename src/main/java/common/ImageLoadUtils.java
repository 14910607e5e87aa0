/*
 * Loads images into Android views through Glide, wrapping most requests in a free-heap check and
 * sending caught exceptions to CrashReporter. Most loaders first call hasEnoughMemory, which
 * delegates to isMemoryAvailable. When too little heap is free, that check trims Glide's memory,
 * requests garbage collection and records a throwable, and the loader swaps the address for an
 * empty string so the real image is not fetched. The fallback-style entry points look at the
 * address and the supplied drawables and hand off to one of the narrower loaders, several of which
 * report successful loads to ImageLoadTracker using the view's content description as the image
 * identifier. Results reach callers through the Action and LoadCallback interfaces, and
 * clearCaches empties Glide's disk and memory caches.
 */
package common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.app.dream11.dream11.DreamApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;

import io.reactivex.Single;

import java.io.File;

public class ImageLoadUtils {

    /**
     * Receives the outcome of loadDrawable and loadBitmap. The failure method is named for
     * drawables, but loadBitmap also calls it, including when no request is started because of a
     * null context, low memory or an empty path.
     */
    public interface LoadCallback<T> {
        void onDrawableLoadSuccess(T resource);

        void onDrawableLoadFailed();
    }

    private static AppLogger LOG = new AppLogger(ImageLoadUtils.class);

    /**
     * Plain load with no placeholder or listener, tied to the lifecycle of the view's context. Any
     * exception, such as one from a null view, is caught and logged rather than thrown to the
     * caller.
     */
    public static void loadImage(String url, ImageView imageView) {
        try {
            Context context = imageView.getContext();
            // A false result has already trimmed Glide's memory and recorded a low-memory
            // throwable; the empty string keeps the original address from being requested.
            if (!hasEnoughMemory(context)) {
                url = "";
            }
            Glide.with(context).load(url).into(imageView);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    /**
     * Like loadImage, but a listener reports a successful load to ImageLoadTracker when isTrack is
     * set and the view has a non-empty content description, which serves as the tracked image
     * name. Failed loads are not reported.
     */
    public static void loadImageAndTrack(String url, ImageView imageView, Boolean isTrack, String category, String tag) {
        try {
            if (!hasEnoughMemory(imageView.getContext())) {
                url = "";
            }
            Glide.with(imageView.getContext()).load(url).listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    // Returning false lets Glide go on with its normal error handling for the
                    // view.
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    // Without a content description there is no identifier to report, so nothing
                    // is tracked even when isTrack is true.
                    if (imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty()) {
                        if (isTrack) {
                            new ImageLoadTracker().trackImageLoaded(String.valueOf(imageView.getContentDescription()), category, tag);
                        }
                    }
                    // False lets Glide still place the resource into the view after tracking.
                    return false;
                }
            }).into(imageView);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    /**
     * Same flow as loadImageAndTrack; the only difference is that param is passed on to
     * trackImageLoadedWithParam.
     */
    public static void loadImageAndTrackWithParams(String url, ImageView imageView, Boolean isTrack, String category, String tag, String param) {
        try {
            if (!hasEnoughMemory(imageView.getContext())) {
                url = "";
            }
            Glide.with(imageView.getContext()).load(url).listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    if (imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty()) {
                        if (isTrack) {
                            new ImageLoadTracker().trackImageLoadedWithParam(String.valueOf(imageView.getContentDescription()), category, tag, param);
                        }
                    }
                    return false;
                }
            }).into(imageView);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    /**
     * Sets a packaged drawable directly, without Glide. When the context is null or memory is low,
     * the view is left unchanged rather than cleared.
     */
    public static void loadResourceImage(Context context, int resourceId, ImageView imageView) {
        try {
            if (context != null && hasEnoughMemory(context)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, resourceId));
            }
        } catch (Exception e) {
            CrashReporter.logException(e);

        }
    }

    /**
     * Shows the placeholder resource while the address loads; under low memory the empty address
     * is requested with the same placeholder. A null context skips the call entirely.
     */
    public static void loadImageWithResourceId(Context context, String url, ImageView imageView, int placeHolderId) {
        if (context != null) {
            try {
                if (!hasEnoughMemory(context)) {
                    url = "";
                }
                Glide.with(context)
                        .load(url)
                        .apply(new RequestOptions().placeholder(placeHolderId))
                        .into(imageView);
            } catch (Exception e) {
                CrashReporter.logException(e);

            }
        }
    }

    /**
     * errorDrawable is shown if the request fails; no placeholder is configured for the loading
     * period.
     */
    public static void loadImageWithDrawable(Context context, String url, ImageView imageView, Drawable errorDrawable) {
        if (context != null) {
            try {
                if (!hasEnoughMemory(context)) {
                    url = "";
                }
                Glide.with(context)
                        .load(url)
                        .apply(new RequestOptions().error(errorDrawable))
                        .into(imageView);
            } catch (Exception e) {
                CrashReporter.logException(e);

            }
        }
    }

    /**
     * Warms the disk cache without a view: downloadOnly fetches the source bytes,
     * DiskCacheStrategy.ALL stores them, and submit starts the request in the background. The
     * returned future is not kept, so callers cannot wait for the download or cancel it.
     */
    public static void preloadImage(Context context, String url) {
        if (context != null) {
            try {
                if (!hasEnoughMemory(context)) {
                    url = "";
                }
                Glide.with(context).downloadOnly().load(url)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .submit();
            } catch (Exception e) {
                CrashReporter.logException(e);

            }
        }
    }

    /**
     * Loads with a placeholder drawable and bypasses the memory cache, so each call decodes again
     * from disk or network instead of reusing a decoded copy. Tracking needs isTrack, a non-empty
     * content description and a non-null category; loadImageOrDrawable passes false and a null
     * category to turn it off.
     */
    public static void loadDrawableImageAndTrack(Context context, String url, ImageView imageView, Drawable placeHolderDrawable, Boolean isTrack, String category, String tag) {
        if (context != null) {
            try {
                if (!hasEnoughMemory(context)) {
                    url = "";
                }
                Glide.with(context)
                        .load(url)
                        .apply(((RequestOptions) new RequestOptions().placeholder(placeHolderDrawable)).skipMemoryCache(true))
                        .addListener(new RequestListener() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                if (isTrack && imageView.getContentDescription() != null &&
                                        !imageView.getContentDescription().toString().isEmpty()) {
                                    if (category != null) {
                                        new ImageLoadTracker().trackImageLoaded(String.valueOf(imageView.getContentDescription()), category, tag);
                                    }
                                }
                                return false;
                            }
                        })
                        .into(imageView);
            } catch (Exception e) {
                CrashReporter.logException(e);

            }
        }
    }

    /**
     * Same as loadDrawableImageAndTrack, except that param is passed on to
     * trackImageLoadedWithParam.
     */
    public static void loadDrawableImageAndTrackWithParams(Context context, String url, ImageView imageView, Drawable placeHolderDrawable, Boolean isTrack, String category, String tag, String param) {
        if (context != null) {
            try {
                if (!hasEnoughMemory(context)) {
                    url = "";
                }
                Glide.with(context)
                        .load(url)
                        .apply(((RequestOptions) new RequestOptions().placeholder(placeHolderDrawable)).skipMemoryCache(true))
                        .addListener(new RequestListener() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                if (isTrack && imageView.getContentDescription() != null &&
                                        !imageView.getContentDescription().toString().isEmpty()) {
                                    if (category != null) {
                                        new ImageLoadTracker().trackImageLoadedWithParam(String.valueOf(imageView.getContentDescription()), category, tag, param);
                                    }
                                }
                                return false;
                            }
                        })
                        .into(imageView);
            } catch (Exception e) {
                CrashReporter.logException(e);

            }
        }
    }

    /**
     * override(size) makes Glide produce a size by size pixel image whatever the view measures.
     * For example, 48 gives a 48×48 result.
     */
    public static void loadImageWithResourceIdAndSize(Context context, String url, ImageView imageView, int placeHolderId, int size) {
        if (context != null) {
            try {
                if (!hasEnoughMemory(context)) {
                    url = "";
                }
                Glide.with(context)
                        .load(url)
                        .apply(((RequestOptions) new RequestOptions().placeholder(placeHolderId)).override(size))
                        .into(imageView);
            } catch (Exception e) {
                CrashReporter.logException(e);

            }
        }
    }

    /**
     * Sets both an error drawable and a placeholder, and runs callback once the image is ready.
     * The callback runs inside the listener, before the false return lets Glide put the image into
     * the view. A failed load never runs it, and a null callback is allowed.
     */
    public static void loadImageWithCallback(Context context, String url, ImageView imageView, Drawable errorDrawable, Drawable placeHolderDrawable, Action callback) {
        if (context != null) {
            try {
                if (!hasEnoughMemory(context)) {
                    url = "";
                }
                Glide.with(context)
                        .load(url)
                        .apply(((RequestOptions) new RequestOptions().error(errorDrawable)).placeholder(placeHolderDrawable))
                        .listener(new RequestListener() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                if (callback != null) {
                                    callback.execute();
                                }
                                return false;
                            }
                        })
                        .into(imageView);
            } catch (Exception e) {
                CrashReporter.logException(e);

            }
        }
    }

    /**
     * Every loader here still calls this name, which only forwards to isMemoryAvailable.
     */
    @Deprecated
    public static boolean hasEnoughMemory(Context context) {
        return isMemoryAvailable(context);
    }

    /**
     * Measures free heap as the share of the runtime's maximum heap not in use. Heap the runtime
     * has not yet reserved counts as free. Each failing call has side effects beyond returning
     * false.
     */
    public static boolean isMemoryAvailable(Context context) {
        final long maxMemory = Runtime.getRuntime().maxMemory();
        final long usedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        // Share of the maximum heap that is still free, rounded to a whole percent
        final double alloc = 100.0 * (maxMemory - usedMemory) / maxMemory;
        final int percentAvailable = 0 + (int) (alloc + 0.5);

        // The strict comparison on the rounded value means at least 5.5% must be free. For
        // example, a max of 512 MB with 500 MB used gives 12/512 = 2.34%, which rounds to 2 and
        // fails. With 480 MB used it gives 6.25%, which rounds to 6 and passes.
        if (percentAvailable > 5.0F) {
            return true;
        }

        // Every failing check repeats this trimming, so a burst of loads under low memory does the
        // work once per call.
        handleLowMemory(context);

        // The throwable is only passed to the reporter with the percentage in its message; nothing
        // is thrown to the caller.
        CrashReporter.recordThrowable(new Throwable("LOW MEMORY, ONLY " + percentAvailable + "% AVAILABLE!"));

        return false;
    }

    /**
     * Glide's onLowMemory drops its in-memory caches and pools. System.gc only requests a
     * collection, which the runtime may ignore.
     */
    private static void handleLowMemory(Context context) {
        AppLogger.log("HANDLING LOW MEMORY");
        Glide.get(context).onLowMemory();
        System.gc();
    }

    /**
     * Returns a Single that empties both of Glide's caches and always emits true once both inner
     * jobs return. Memory clearing runs on the main thread, which Glide requires for clearMemory.
     */
    public static Single<Boolean> clearCaches() {
        final Context context = DreamApplication.getAppContext();
        return Single.zip(
                Single.fromCallable(() -> {
                    // The disk job starts its own thread and returns at once, so true can be
                    // emitted before the disk cache is actually empty.
                    new Thread(() -> Glide.get(context).clearDiskCache()).start();
                    return true;
                }).subscribeOn(BackgroundSchedulers.io()),
                Single.fromCallable(() -> {
                    Glide.get(context).clearMemory();
                    return true;
                }).subscribeOn(UiSchedulers.mainThread()).observeOn(UiSchedulers.mainThread()),
                (diskJobResult, memoryJobResult) -> diskJobResult && memoryJobResult);
    }

    public static void loadImageWithFallback(ImageView imageView, String imageUrl, Drawable fallbackDrawable, Drawable placeHolderDrawable, boolean isTrack, String category, String tag) {
        if (imageView.getContext() != null && imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(imageView.getContext()).clear(imageView);
            if (imageUrl.contains("http") || imageUrl.startsWith("android.resource://")) {
                // With both drawables the load goes to loadImageWithCallback, whose callback does
                // the tracking. With only a fallback it goes to loadImageWithDrawable, which never
                // tracks. With only a placeholder it goes to loadDrawableImageAndTrack, and with
                // neither to loadImageAndTrack. So a URL with a fallback but no placeholder is
                // never tracked, even when isTrack is true.
                if (fallbackDrawable != null && placeHolderDrawable != null) {
                    loadImageWithCallback(imageView.getContext(), imageUrl, imageView, fallbackDrawable, placeHolderDrawable, new Action() {
                        @Override
                        public void execute() {
                            if (imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty()) {
                                if (isTrack) {
                                    new ImageLoadTracker().trackImageLoaded(String.valueOf(imageView.getContentDescription()), category, tag);
                                }
                            }
                        }
                    });
                } else if (fallbackDrawable != null) {
                    loadImageWithDrawable(imageView.getContext(), imageUrl, imageView, fallbackDrawable);
                } else if (placeHolderDrawable != null) {
                    loadDrawableImageAndTrack(imageView.getContext(), imageUrl, imageView, placeHolderDrawable, isTrack, category, tag);
                } else {
                    loadImageAndTrack(imageUrl, imageView, isTrack, category, tag);
                }
            } else {
                // The context was already checked above, so only the placeholder decides between
                // itself and the transparent resource.
                if (imageView.getContext() != null && placeHolderDrawable != null) {
                    imageView.setImageDrawable(placeHolderDrawable);
                } else {
                    imageView.setImageResource(com.app.dream11Pro.R.drawable.transparent);
                }
            }
        } else if (imageView.getContext() != null && fallbackDrawable != null) {
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(fallbackDrawable);
        }
    }


    /**
     * Mirrors loadImageWithFallback step for step, passing param through to the with-params
     * tracking calls. The fallback-only branch still uses loadImageWithDrawable and records
     * nothing.
     */
    public static void loadImageWithFallbackAndTrack(ImageView imageView, String imageUrl, Drawable fallbackDrawable, Drawable placeHolderDrawable, boolean isTrack, String category, String tag, String param) {
        if (imageView.getContext() != null && imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(imageView.getContext()).clear(imageView);
            if (imageUrl.contains("http") || imageUrl.startsWith("android.resource://")) {
                if (fallbackDrawable != null && placeHolderDrawable != null) {
                    loadImageWithCallback(imageView.getContext(), imageUrl, imageView, fallbackDrawable, placeHolderDrawable,
                            new Action() {
                                @Override
                                public void execute() {
                                    if (imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty()) {
                                        if (isTrack) {
                                            new ImageLoadTracker().trackImageLoadedWithParam(String.valueOf(imageView.getContentDescription()), category, tag, param);
                                        }
                                    }
                                }
                            });
                } else if (fallbackDrawable != null) {
                    loadImageWithDrawable(imageView.getContext(), imageUrl, imageView, fallbackDrawable);
                } else if (placeHolderDrawable != null) {
                    loadDrawableImageAndTrackWithParams(imageView.getContext(), imageUrl, imageView, placeHolderDrawable, isTrack, category, tag, param);
                } else {
                    loadImageAndTrackWithParams(imageUrl, imageView, isTrack, category, tag, param);
                }
            } else {
                if (imageView.getContext() != null && placeHolderDrawable != null) {
                    imageView.setImageDrawable(placeHolderDrawable);
                } else {
                    imageView.setImageResource(com.app.dream11Pro.R.drawable.transparent);
                }
            }
        } else if (imageView.getContext() != null && fallbackDrawable != null) {
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(fallbackDrawable);
        }
    }

    public static void loadImageOrDrawable(ImageView imageView, String imageUrl, Drawable fallbackDrawable, Drawable placeHolderDrawable) {
        if (imageView.getContext() != null && imageUrl != null && !imageUrl.isEmpty()) {
            if (imageUrl.contains("http") || imageUrl.startsWith("android.resource://")) {
                if (fallbackDrawable != null && placeHolderDrawable != null) {
                    loadImageWithCallback(imageView.getContext(), imageUrl, imageView, fallbackDrawable, placeHolderDrawable, null);
                } else if (fallbackDrawable != null) {
                    loadImageWithDrawable(imageView.getContext(), imageUrl, imageView, fallbackDrawable);
                } else if (placeHolderDrawable != null) {
                    // isTrack false together with a null category keeps loadDrawableImageAndTrack
                    // from tracking.
                    loadDrawableImageAndTrack(imageView.getContext(), imageUrl, imageView, placeHolderDrawable, false, null, "");
                } else {
                    loadImage(imageUrl, imageView);
                }
            } else {
                // From here the source reaches loadLocalOrRemoteImage, where anything
                // StringUtils.isUrl rejects is read as a file path.
                loadImageSafe(imageView.getContext(), imageUrl, imageView, fallbackDrawable, placeHolderDrawable);
            }
        } else if (imageView.getContext() != null && fallbackDrawable != null) {
            imageView.setImageDrawable(fallbackDrawable);
        }
    }

    /**
     * Unlike most loaders here, this path has no memory check and no exception handling, so
     * exceptions raised while building the request propagate to the caller. Placeholder and error
     * drawables are each optional.
     */
    public static void loadImageWithTransforms(ImageView imageView, String imageUrl, Drawable fallbackDrawable, Drawable placeHolderDrawable, int borderRadius) {
        if (imageView.getContext() != null && imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(imageView.getContext()).clear(imageView);
            BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
            if (placeHolderDrawable != null) {
                requestOptions.placeholder(placeHolderDrawable);
            }
            if (fallbackDrawable != null) {
                requestOptions.error(fallbackDrawable);
            }

            // With a positive radius, CenterInside first fits the image inside the view and
            // RoundedCorners then rounds the corners by that many pixels. A radius of 0 or less
            // leaves the image untransformed.
            if (borderRadius > 0) {
                int radius = borderRadius;
                requestOptions.transform(new Transformation[]{new CenterInside(),
                        new RoundedCorners(radius)});
            }
            Glide.with(imageView.getContext()).load(imageUrl).apply(requestOptions).into(imageView);
        } else if (imageView.getContext() != null && fallbackDrawable != null) {
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(fallbackDrawable);
        }
    }

    /**
     * Checks memory, then hands off to loadLocalOrRemoteImage, which checks memory again and does
     * nothing if it is still low. Exceptions are logged here, though the inner method already
     * catches its own.
     */
    public static void loadImageSafe(Context context, String url, ImageView imageView, Drawable errorDrawable, Drawable placeHolderDrawable) {
        if (context != null) {
            try {
                if (!hasEnoughMemory(context)) {
                    url = "";
                }
                loadLocalOrRemoteImage(imageView, url, placeHolderDrawable, errorDrawable);
            } catch (Exception e) {
                CrashReporter.logException(e);

            }
        }
    }

    /**
     * Fills the view's background instead of its image content. A null url only sets the
     * placeholder, when one is given, and returns without starting a request.
     */
    public static void setBackgroundImage(ImageView imageView, String url, Drawable backgroundDrawable, Drawable placeHolderDrawable) {
        try {
            if (url == null) {
                if (placeHolderDrawable != null) {
                    imageView.setBackground(placeHolderDrawable);
                }
                return;
            }
            if (!hasEnoughMemory(imageView.getContext())) {
                url = "";
            }
            // The no-argument CustomTarget requests the bitmap at its original size, because no
            // view measurement is involved.
            Glide.with(imageView.getContext()).asBitmap()
                    .load(url)
                    .into(new CustomTarget() {
                        // Called when Glide clears the request, for example when the owning
                        // lifecycle ends. The loaded bitmap must not be used after that, so a
                        // separate drawable replaces the background.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            if (backgroundDrawable != null) {
                                imageView.setBackground(backgroundDrawable);
                            }
                        }

                        // On failure the placeholder doubles as the error background; Glide's
                        // errorDrawable argument is ignored.
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            if (placeHolderDrawable != null) {
                                imageView.setBackground(placeHolderDrawable);
                            }
                        }

                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            applyBitmap((Bitmap) resource);
                        }

                        // MIRROR tiling on both axes repeats the bitmap, flipping alternate tiles,
                        // when the background is larger than the image instead of stretching it.
                        public void applyBitmap(Bitmap bitmap) {
                            BitmapDrawable drawable = new BitmapDrawable(imageView.getContext().getResources(), bitmap);
                            drawable.setTileModeX(Shader.TileMode.MIRROR);
                            drawable.setTileModeY(Shader.TileMode.MIRROR);
                            imageView.setBackground(drawable);
                        }
                    });
        } catch (Exception e) {
            CrashReporter.logException(e);

        }
    }

    /**
     * Loads either a remote address or a local file into the view, and does nothing for a null
     * view or low memory. Any exception is dropped without being sent to CrashReporter, unlike in
     * the other loaders.
     */
    public static void loadLocalOrRemoteImage(ImageView imageView, String imageSource, Drawable placeHolderDrawable, Drawable errorDrawable) {
        try {
            if (imageView != null && hasEnoughMemory(imageView.getContext())) {
                Uri imageUri = StringUtils.isUrl(imageSource) ? Uri.parse(imageSource) : Uri.fromFile(new File(imageSource));
                BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();

                if (placeHolderDrawable != null) {
                    requestOptions.placeholder(placeHolderDrawable);
                }

                if (errorDrawable != null) {
                    requestOptions.error(errorDrawable);
                }

                // A fresh signature on every call keeps a cached copy from being reused
                requestOptions.signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));


                Glide.with(imageView.getContext()).load(imageUri).apply(requestOptions).into(imageView);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Fetches a drawable at size by size pixels without a view and hands it to callback from the
     * listener. Unlike loadBitmap, a null context, low memory, an empty path or a null callback
     * means no callback is made at all.
     */
    public static void loadDrawable(Context context, String imagePath, int size, LoadCallback<Drawable> callback) {
        if (context != null && hasEnoughMemory(context) && !StringUtils.isEmpty((CharSequence) imagePath) && callback != null) {
            Glide.with(context).load(imagePath).listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            // Returning false after the callback keeps Glide's normal failure
                            // handling.
                            callback.onDrawableLoadFailed();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            callback.onDrawableLoadSuccess((Drawable) resource);
                            return false;
                        }
                    })
                    .preload(size, size);
        }
    }

    /**
     * Fetches a bitmap center-cropped to a 96 by 96 pixel square and reports through callback. A
     * null callback returns at once. A null context, low memory or an empty path reports failure
     * right away on the calling thread.
     */
    public static void loadBitmap(Context context, String imagePath, LoadCallback<Bitmap> callback) {
        if (callback == null) {
            return;
        }
        if (context == null || !hasEnoughMemory(context) || StringUtils.isEmpty((CharSequence) imagePath)) {
            callback.onDrawableLoadFailed();

        } else {
            // For example, a 400×300 source is scaled to 128×96, because 96/300 is the larger
            // ratio, and then cropped to its central 96×96.
            RequestBuilder bitmapRequest = (RequestBuilder) ((RequestBuilder) Glide.with(context).asBitmap().load(imagePath)
                    .apply(RequestOptions.overrideOf(96)))
                    .centerCrop();
            bitmapRequest.listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            callback.onDrawableLoadFailed();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            // The cast holds because the request was built with asBitmap.
                            callback.onDrawableLoadSuccess((Bitmap) resource);
                            return false;
                        }
                    })
                    .submit();
        }
    }

    /**
     * Parameterless callback that loadImageWithCallback runs after a successful load; the fallback
     * loaders use it to track the image.
     */
    public interface Action {
        void execute();
    }
}
