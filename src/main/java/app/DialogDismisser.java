/*
 * Dismisses the dialog fragment found by tag in the activity and resolves the promise with whether
 * one was found. It rejects with E_NO_ACTIVITY when there is no activity, and with any thrown
 * exception, such as a failed cast when the tag belongs to a fragment that is not a dialog.
 */
package app;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.react.bridge.Promise;

public class DialogDismisser {
    public static void dismiss(FragmentActivity activity, String tag, Promise promise) {
        if(activity == null) {
            promise.reject("E_NO_ACTIVITY", "Tried to close a " + tag + " dialog while not attached to an Activity");
            return;
        }
        try {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            DialogFragment dialogFragment = (DialogFragment) fragmentManager.findFragmentByTag(tag);
            // No fragment with the tag resolves false rather than failing, so closing an
            // already-closed dialog is not an error.
            boolean isShowing = dialogFragment != null;
            if(isShowing) {
                dialogFragment.dismiss();
            }
            promise.resolve(isShowing);
        } catch (Exception e) {
            promise.reject(e);
        }
    }
}
