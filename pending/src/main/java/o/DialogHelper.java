/*
 * Shows and hides one app-wide splash dialog built from the launch_screen layout. show keeps a
 * weak reference to the activity and posts dialog creation to that activity's UI thread. dismiss
 * later uses the given activity, or that weak reference when given null, and clears the shared
 * static dialog on the UI thread. showSplash picks one of two themes and turns on cutout handling
 * only for the fullscreen one.
 */
package o;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public class DialogHelper {
  private static Dialog dialog;
  
  private static WeakReference<Activity> activityRef;
  
  /**
   * Acts only on API level 28 and above, and only for a dialog that has a window; otherwise the
   * dialog is left untouched.
   */
  private static void setCutoutFlags(Dialog dialog) {
    if (Build.VERSION.SDK_INT >= 28 && dialog != null && dialog.getWindow() != null) {
      dialog.getWindow().addFlags(512);
      WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
      layoutParams.layoutInDisplayCutoutMode = 1;
      dialog.getWindow().setAttributes(layoutParams);
    } 
  }
  
  public static void showSplash(Activity activity) {
    showSplash(activity, false);
  }
  
  static void applyCutoutMode(Dialog dialog) {
    setCutoutFlags(dialog);
  }
  
  static Dialog getDialog() {
    return dialog;
  }
  
  public static void show(Activity activity, int themeId, boolean flag) {
        if (activity == null) {
            return;
        }
        // Saved before posting so that dismiss(null) can still find the activity without keeping
        // it alive.
        activityRef = new WeakReference<Activity>(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    // Each call builds a fresh dialog and replaces the shared reference with it.
                    DialogHelper.setDialog(new Dialog(activity, themeId));
                    DialogHelper.getDialog().setContentView(ServiceLifecycleDispatcher.values.launch_screen);
                    DialogHelper.getDialog().setCancelable(false);
                    if (flag)
                        DialogHelper.applyCutoutMode(DialogHelper.getDialog());
                    if (!DialogHelper.getDialog().isShowing())
                        DialogHelper.getDialog().show();
                }
            }
        });
    }
  
  public static void dismiss(Activity activity) {
        if (activity == null) {
            if (activityRef == null)
                return;
            activity = activityRef.get();
        }
        if (activity == null)
            return;
        final Activity target = activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (DialogHelper.getDialog() != null && DialogHelper.getDialog().isShowing()) {
                    // If the activity is finishing or destroyed, the dialog is not dismissed, but
                    // the reference below is still cleared.
                    boolean force = target.isDestroyed();
                    if (!target.isFinishing() && !force)
                        DialogHelper.getDialog().dismiss();
                    DialogHelper.setDialog((Dialog)null);
                }
            }
        });
    }
  
  public static void showSplash(Activity activity, boolean fullscreen) {
    show(activity, fullscreen ? ServiceLifecycleDispatcher.Instrument.SplashScreen_Fullscreen : ServiceLifecycleDispatcher.Instrument.SplashScreen_SplashTheme, fullscreen);
  }
  
  static void setDialog(Dialog newDialog) {
    dialog = newDialog;
  }
}
