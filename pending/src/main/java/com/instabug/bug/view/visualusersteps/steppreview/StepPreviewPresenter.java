/*
 * Loads a decrypted step screenshot and shows it in the attached preview view. previewBitmap marks
 * the view as loading, builds an isCutOnSurrogate around VisualUserStepsHelper.decryptBitmap, and
 * stores the resulting subscription in disposable. If decryption fails, the error callback logs
 * the message and closes the view; otherwise the success callback clears the loading state and
 * shows the bitmap. disposeSubscription ends the stored subscription if it is still active.
 */
package com.instabug.bug.view.visualusersteps.steppreview;

import android.graphics.Bitmap;

import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.visualusersteps.VisualUserStepsHelper;

import java.lang.ref.Reference;
import java.util.concurrent.Callable;

import o.InputConnectionCompat;
import o.isCutOnSurrogate;
import o.lambda$new$0$androidx_core_widget_ContentLoadingProgressBar;
import o.performPrivateCommand;
import o.setSurroundingText;

public class StepPreviewPresenter extends BasePresenter<StepPreviewView> {

    /**
     * Holds the subscription from the most recent previewBitmap call so that disposeSubscription
     * can end it.
     */
    private InputConnectionCompat disposable;

    public StepPreviewPresenter(StepPreviewView stepPreviewView) {
        super(stepPreviewView);
    }

    public void previewBitmap(final String path) {
        Reference<StepPreviewView> viewReference = this.view;
        // Returns without loading anything when there is no view reference or the view is gone;
        // previewView is captured once so both callbacks act on the same instance.
        if (viewReference == null) return;
        final StepPreviewView previewView = viewReference.get();
        if (previewView == null) return;

        previewView.setLoading(true);

        // Decryption starts only when this chain is subscribed; on failure the loading state is
        // never cleared, because the view is closed instead.
        disposable = createBitmapObservable(path)
                .$values(lambda$new$0$androidx_core_widget_ContentLoadingProgressBar.InstrumentAction())
                .InstrumentAction(setSurroundingText.InstrumentAction())
                .InstrumentAction(new performPrivateCommand<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        InstabugSDKLogger.e("IBG-BR", "Error: " + throwable.getMessage() + ", while previewing bitmap");
                        previewView.close();
                    }
                })
                .valueOf(new performPrivateCommand<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) {
                        previewView.setLoading(false);
                        previewView.showBitmap(bitmap);
                    }
                });
    }

    private isCutOnSurrogate createBitmapObservable(final String path) {
        return isCutOnSurrogate.Instrument(new Callable() {
            // Uses the path captured from previewBitmap; its result goes unchanged to the success
            // callback.
            public Bitmap loadBitmap() {
                return VisualUserStepsHelper.decryptBitmap(path);
            }

            @Override
            public Object call() {
                return loadBitmap();
            }
        });
    }

    public void disposeSubscription() {
        // Skips a null field, when no preview was started, and an already disposed subscription,
        // so calling this repeatedly is harmless.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
