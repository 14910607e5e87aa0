/*
 * Checks and requests the READ_SMS and RECEIVE_SMS runtime permissions and reports the outcome to
 * a Listener as granted or denied. request() calls the activity's requestPermissions with a
 * request code, and the outcome arrives only when the host forwards its onRequestPermissionsResult
 * call here. request(Fragment) uses the activity result API instead and reports through
 * onPermissionsResult. On both paths, granted is reported only when both permissions are granted.
 */
package o;

import android.app.Activity;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.Objects;

public final class SmsPermissionHelper {
    private final Activity activity;
    private final int requestCode;
    private final Listener listener;

    public interface Listener {
        void onPermissionDenied();

        void onPermissionGranted();
    }

    public SmsPermissionHelper(Activity activity, int requestCode, Listener listener) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.listener = listener;
    }

    public final void request() {
        // When both permissions are already held, the listener hears granted at once and no dialog
        // is shown.
        if (!hasPermissions()) {
            requestPermissions();
        } else {
            this.listener.onPermissionGranted();
        }
    }

    public final void request(Fragment fragment) {
        // A fragment may register for results only early in its lifecycle, before it is started,
        // and the dialog is launched right after registering.
        ActivityResultLauncher<String[]> registerForActivityResult = fragment.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                map -> onPermissionsResult(this, map));
        if (registerForActivityResult != null) {
            registerForActivityResult.launch(new String[]{"android.permission.READ_SMS", "android.permission.RECEIVE_SMS"});
        }
    }

    private static void onPermissionsResult(SmsPermissionHelper smsPermissionHelper, Map map) {
        // Each map value is a Boolean, and a missing key does not equal true, so an absent
        // permission counts as denied.
        if (Objects.equals(map.get("android.permission.READ_SMS"), (Object) true) && Objects.equals(map.get("android.permission.RECEIVE_SMS"), (Object) true)) {
            smsPermissionHelper.listener.onPermissionGranted();
        } else {
            smsPermissionHelper.listener.onPermissionDenied();
        }
    }

    public final boolean hasPermissions() {
        try {
            // 0 is PERMISSION_GRANTED, and any exception from the check is treated as not granted.
            return this.activity.checkCallingOrSelfPermission("android.permission.READ_SMS") == 0 && this.activity.checkCallingOrSelfPermission("android.permission.RECEIVE_SMS") == 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private final void requestPermissions() {
        try {
            // Runtime permission requests exist from API 23, so below that nothing is requested
            // and the listener is not called here.
            if (Build.VERSION.SDK_INT >= 23) {
                this.activity.requestPermissions(new String[]{"android.permission.READ_SMS", "android.permission.RECEIVE_SMS"}, this.requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are left for other handlers. An empty permissions array
        // means the dialog was dismissed and reports denied.
        if (requestCode == this.requestCode) {
            if (permissions.length == 0) {
                this.listener.onPermissionDenied();
                return;
            }
            // Any denied permission counts as a denial of the whole request.
            for (int index = 0; index < permissions.length; index++) {
                // -1 is PERMISSION_DENIED, and grantResults is read at the same index as
                // permissions.
                if (grantResults[index] == -1) {
                    this.listener.onPermissionDenied();
                    return;
                }
            }
            this.listener.onPermissionGranted();
        }
    }
}
