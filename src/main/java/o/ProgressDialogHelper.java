/*
 * Wraps one ProgressDialog created with a default please-wait message and routes showing and
 * dismissing through a main-looper Handler, so requests can come from any thread. Exceptions
 * raised while showing or dismissing are logged, not thrown.
 */
package o;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.dream11Pro.R;
import common.ExceptionLogger;

/**
 * a class that handles loading progress dialog.
 */
public class ProgressDialogHelper {
    /**
     * Stays null when the constructor got a null context; setMessage, setCancelable and
     * dismissDelayed check for that, while show still posts and the resulting exception is caught
     * and logged.
     */
    ProgressDialog dialog;
    private final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                dialog.show();
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }
        }
    };
    /**
     * Dismisses only if the dialog is still showing when this runs, since its state can change
     * between the two posts made by dismissDelayed.
     */
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }
        }
    };
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressDialogHelper(Context context) {
        if (context == null) return;
        dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.pleaseWait));
    }

    public void setMessage(String message) {
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }

    public void show() {
        try {
            handler.post(showRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismissal takes two main-thread hops: the first post checks that the dialog is showing and
     * then posts the dismiss, so it runs after work already queued, such as a show posted earlier.
     */
    public void dismissDelayed() {
        try {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null && dialog.isShowing()) {
                        handler.post(dismissRunnable);
                    }
                }
            });
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
    }

    public void setCancelable(boolean setCancelable) {
        Dialog cancelableDialog = dialog;
        if (cancelableDialog != null) {
            cancelableDialog.setCancelable(setCancelable);
        }
    }
}
