/*
 * Takes a screenshot of an activity's window with PixelCopy, as an Observable that emits one
 * bitmap. A blank bitmap is allocated on an I/O thread. The views with the given IDs are then
 * hidden on the main thread and their old visibility saved. The copy is requested from an I/O
 * thread, and its callback fills the bitmap, restores the views and emits it. A failed copy
 * recycles the bitmap and the final filter drops it, so that failure ends with no emission rather
 * than an error.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.PixelCopy;
import android.view.View;

import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.instacapture.utility.ScreenshotUtils;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.util.HashMap;
import java.util.Map;

import shaded.AndroidSchedulers;
import shaded.Function;
import shaded.Observable;
import shaded.ObservableEmitter;
import shaded.ObservableOnSubscribe;
import shaded.Schedulers;

public abstract class PixelCopyCapture {

    public static Observable<Bitmap> capture(final Activity activity, final int[] ignoredViewsIDS) {

        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) {
                Bitmap bitmap;
                ScreenshotDimensions dimensions = new ScreenshotDimensions(activity);

                try {
                    // Checks whether four bytes per pixel fit under the byte limit; the long cast
                    // keeps the product from overflowing int. For 1080 x 1920 the estimate is
                    // 8,294,400 bytes. At or above the limit the bitmap uses RGB_565, two bytes
                    // per pixel, halving the memory.
                    if (
                            (long) dimensions.width *
                                    dimensions.height *
                                    4L <
                                    ScreenshotUtils.getMaxBytes(activity)
                    ) {
                        bitmap = Bitmap.createBitmap(
                                dimensions.width,
                                dimensions.height,
                                Bitmap.Config.ARGB_8888
                        );
                    } else {
                        bitmap = Bitmap.createBitmap(
                                dimensions.width,
                                dimensions.height,
                                Bitmap.Config.RGB_565
                        );
                    }
                    emitter.onNext(bitmap);
                } catch (IllegalArgumentException | OutOfMemoryError error) {
                    InstabugSDKLogger.e("IBG-Core", "Something went wrong while capturing " + error.getMessage(), error);

                    emitter.onError(error);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Bitmap, Pair<Bitmap, HashMap<View, Integer>>>() {
                    @Override
                    public Pair<Bitmap, HashMap<View, Integer>> apply(Bitmap bitmap) {
                        try {
                            HashMap<View, Integer> updatedViews = hideIgnoredViews(activity, ignoredViewsIDS);
                            return new Pair<>(bitmap, updatedViews);
                        } catch (OutOfMemoryError | Exception e) {
                            IBGDiagnostics.reportNonFatal(e, e.getMessage() != null ? "Something went wrong while hide Ignored Views " : "");

                            // If hiding fails the capture still goes on with an empty map, so
                            // nothing is restored later.
                            return new Pair<>(bitmap, new HashMap<>());
                        }
                    }
                }).observeOn(Schedulers.io())
                .flatMap(createCopyListener(activity))
                .filter(bitmap -> !bitmap.isRecycled());
    }

    private static void restoreViewVisibility(final HashMap<View, Integer> updatedViews) {
        // Posted to the main thread because both the copy callback and the error path run off it.
        // Each view gets back the visibility saved before hiding.
        PoolProvider.postMainThreadTask(() -> {
            if (updatedViews != null && updatedViews.size() != 0) {
                for (Map.Entry<View, Integer> entry : updatedViews.entrySet()) {
                    entry.getKey().setVisibility(entry.getValue());
                }
            }
        });
    }

    private static Function<Pair<Bitmap, HashMap<View, Integer>>, Observable<Bitmap>> createCopyListener(final Activity activity) {
        return input -> Observable.create(emitter -> {
            Bitmap bitmap = input.first;
            HashMap<View, Integer> updatedViews = input.second;
            try {
                PixelCopy.request(
                        activity.getWindow(),
                        bitmap,
                        copyResult -> {
                            // Result handling runs before emitting, so a failed copy's bitmap is
                            // already recycled when it reaches the filter.
                            handleCopyResult(activity, copyResult, bitmap);
                            restoreViewVisibility(updatedViews);
                            emitter.onNext(bitmap);
                        },
                        PixelCopyExecutors.getExecutor()
                );
            } catch (OutOfMemoryError | Exception e) {
                IBGDiagnostics.reportNonFatal(e, e.getMessage() != null ? "Something went wrong while capturing " : "");

                // Views are restored on the failure path too; otherwise they would stay hidden
                // after an error.
                restoreViewVisibility(updatedViews);
                emitter.onError(e);
            }
        });
    }

    private static void handleCopyResult(Activity activity, int copyResult, Bitmap bitmap) {
        if (copyResult == PixelCopy.SUCCESS) {
            CapturedBitmapProcessor.process(activity, bitmap);
        } else {
            InstabugSDKLogger.e("IBG-Core", "Something went wrong while capturing ");
            bitmap.recycle();
        }
    }

    private static HashMap<View, Integer> hideIgnoredViews(Activity activity, int[] ignoredViewsIDS) {

        HashMap<View, Integer> updatedViews = new HashMap<>();
        // A null activity yields an empty map, which the restore step treats as nothing to undo.
        if (activity == null) return updatedViews;

        if (ignoredViewsIDS != null) {
            for (int ignoredViewId : ignoredViewsIDS) {
                View v = activity.findViewById(ignoredViewId);
                if (v != null) {
                    // The visibility is saved before hiding so it can be put back exactly, and IDs
                    // not found in the layout are skipped.
                    updatedViews.put(v, v.getVisibility());
                    v.setVisibility(View.GONE);
                }
            }
        }
        return updatedViews;
    }
}
