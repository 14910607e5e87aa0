/*
 * Builds the visited-screens list by matching stored visual user steps to screenshot files in the
 * current screenshots directory, decrypting each and decoding it to a bitmap. loadScreenshots runs
 * fetchScreenshots through the chain from createStepsObservable and caches the result in
 * screenshots, so later calls show the cache without reloading. deleteStep removes one item from
 * that cache, from the stored steps and from disk, then redraws the view. release disposes any
 * pending load and re-encrypts the stored steps.
 */
package com.instabug.bug.view.visualusersteps.visitedscreens;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.internal.storage.ProcessedBytes;
import com.instabug.library.internal.storage.operation.DeleteUriDiskOperation;
import com.instabug.library.internal.storage.operation.DiskOperationCallback;
import com.instabug.library.util.FileUtils;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.visualusersteps.VisualUserStep;
import com.instabug.library.visualusersteps.VisualUserStepsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import o.InputConnectionCompat;
import o.isCutOnSurrogate;
import o.lambda$new$0$androidx_core_widget_ContentLoadingProgressBar;
import o.setSurroundingText;

public class VisitedScreensPresenter extends BasePresenter {
    /**
     * Cached result of the last load, filled by loadScreenshots and indexed by deleteStep, so
     * positions passed to deleteStep refer to this list.
     */
    private ArrayList screenshots = new ArrayList();
    /**
     * Handle of the running load, kept so release can dispose it.
     */
    private InputConnectionCompat disposable;

    public VisitedScreensPresenter(VisitedScreensView view) {
        super(view);
    }

    /**
     * Strips the extension from the id and returns the first path, in list order, that contains
     * the rest, or null when none does; id "shot1.jpg" matches any path containing "shot1".
     */
    private String findScreenshotPath(ArrayList files, String screenshotId) {
        String fileName = screenshotId.substring(0, FileUtils.getIndexOfExtension(screenshotId));
        for (int i = 0; i < files.size(); i++) {
            File file = (File) files.get(i);
            if (file.getPath().contains(fileName)) {
                return file.getPath();
            }
        }
        return null;
    }

    private isCutOnSurrogate createStepsObservable() {
        return isCutOnSurrogate.Instrument(
                (Callable<ArrayList>) this::fetchScreenshots
        );
    }

    /**
     * A step yields an item only if it has a screenshot id and a screen id, a matching file exists
     * and decryption succeeds; kept items are numbered from 1 in step order.
     */
    public ArrayList fetchScreenshots() {
        ArrayList screenshotsList = new ArrayList();
        String key;
        Bitmap bitmap;
        ArrayList<VisualUserStep> allVisualSteps = VisualUserStepsHelper.fetchSteps();
        ArrayList files;
        File currentReportPathDir =
                (File) com.instabug.bug.di.ServiceLocator.getScreenshotsDirectoryProvider().getCurrentSpanDirectory();
        // Without a current directory the file list is empty, so no step matches and the result is
        // empty.
        files = currentReportPathDir != null
                ? com.instabug.library.util.DiskUtils.listFilesInDirectory(currentReportPathDir) : new ArrayList();
        int screenShotNumber = 1;
        for (VisualUserStep step : allVisualSteps) {
            if (step.getScreenshotId() != null) { // maybe no need for this condition
                String screenShotPath = findScreenshotPath(files, step.getScreenshotId());

                if (screenShotPath != null) {
                    File file = new File(screenShotPath);
                    // A matched file that no longer exists still uses up a number: with steps A
                    // (present), B (missing), C (present), A gets 1, B moves the counter from 2 to
                    // 3, and C gets 3.
                    if (!file.exists() && step.getScreenshotId() != null) {
                        screenShotNumber++;
                    }

                    if (step.getScreenId() != null) {
                        key = step.getScreenshotId();
                        if (key != null && file.exists()) {
                            ProcessedBytes processedBytes = InstabugCore.decryptOnTheFly(screenShotPath);
                            if (processedBytes.isProcessSuccessful()) {
                                //noinspection ConstantConditions
                                byte[] bytes = processedBytes.getFileBytes();
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // Decodes at half width and height, a quarter of the pixels, to
                                // keep the bitmaps small.
                                options.inSampleSize = 2;
                                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

                                // Stores the path with the decrypted flag; deleteStep later parses
                                // this path as the Uri to delete.
                                screenshotsList.add(
                                        new com.instabug.bug.model.VisitedScreenItem(screenShotNumber,
                                                step.getScreenName(),
                                                step.getScreenshotId(),
                                                FileUtils.getPathWithDecryptedFlag(screenShotPath),
                                                bitmap));
                                screenShotNumber++;
                            }
                        }
                    }

                }
            }
        }
        return screenshotsList;
    }

    /**
     * An empty result leaves the cache empty, so the next call shows loading and loads again.
     */
    public void loadScreenshots() {

        if (view != null) {
            VisitedScreensView screenshotsView = (VisitedScreensView) view.get();
            if (screenshotsView != null && !screenshots.isEmpty()) {
                screenshotsView.showScreenshots(screenshots);
                return;
            }
            if (screenshotsView != null) {
                screenshotsView.showLoading();
                disposable = createStepsObservable().
                        $values(lambda$new$0$androidx_core_widget_ContentLoadingProgressBar.InstrumentAction())
                        .InstrumentAction(1, TimeUnit.SECONDS).InstrumentAction(setSurroundingText.InstrumentAction()).valueOf(
                                screenshots -> {
                                    // The result replaces the cache before the view is updated, so
                                    // deleteStep positions match what is shown.
                                    this.screenshots = screenshots;
                                    screenshotsView.hideLoading();
                                    screenshotsView.showScreenshots(screenshots);
                                }
                        );
            }
        }
    }

    public void deleteStep(Context context, int position, com.instabug.bug.model.VisitedScreenItem screenShotModel) {
        InstabugSDKLogger.v("IBG-BR", "Deleting visual user step, Screen name: " + screenShotModel);
        // Out-of-range positions return before anything changes, so the stored id and the file are
        // kept.
        if (position < 0 || screenshots.size() <= position) {
            return;
        }

        // delete from the pref
        VisualUserStepsHelper.removeScreenshotId(screenShotModel.getScreenshotId());
        // delete from the list
        screenshots.remove(position);
        // delete image if exists from the disk
        DiskUtils.with(context).deleteOperation(
                new DeleteUriDiskOperation(
                        Uri.parse(screenShotModel.getScreenshotPath())
                )
        ).executeAsync(
                new DiskOperationCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        onDeleteSucceeded((Boolean) data);
                    }

                    public void onDeleteSucceeded(Boolean data) {
                        InstabugSDKLogger.v("IBG-BR", "Deleting visual user steps operation succeeded");
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        InstabugSDKLogger.e("IBG-BR", "Deleting visual user steps operation failed due to: " + t.getMessage());
                    }
                }
        );

        // The view is refreshed right after the delete is scheduled, without waiting for the disk
        // result; a failed delete is only logged.
        if (view != null) {
            VisitedScreensView screenShotView = (VisitedScreensView) view.get();
            if (screenShotView != null) {
                screenShotView.showScreenshots(screenshots);
            }
        }
    }

    /**
     * Disposes the pending load only if one exists and is not yet disposed; the steps are
     * re-encrypted even when no load was started.
     */
    public void release() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();

        VisualUserStepsHelper.encryptExistingSteps();
    }
}
