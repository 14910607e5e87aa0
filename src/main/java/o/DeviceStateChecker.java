/*
 * Answers device-state questions for one Context: whether the screen is off, whether this process
 * runs below visible importance, and whether data saver restricts metered background data. release
 * drops the Context, and only isDataSaverActive checks it for null, so release belongs after the
 * last query.
 */
package o;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.Process;

import java.util.List;

public class DeviceStateChecker implements DeviceStateProvider {

    private Context context;

    public DeviceStateChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean isScreenOff() {
        PowerManager powerManager = (PowerManager) (context.getSystemService(Context.POWER_SERVICE));
        return !powerManager.isScreenOn();
    }

    @Override
    public boolean isInBackground() {
        int pid = Process.myPid();
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> appProcessInfo =
                activityManager.getRunningAppProcesses();

        // A null process list counts as foreground, while a pid missing from a non-null list falls
        // through to the final true and counts as background.
        if (appProcessInfo == null) {
            return false;
        }

        for (int i = 0; i < appProcessInfo.size(); i++) {
            if (appProcessInfo.get(i).pid == pid) {
                // Android importance values grow as a process matters less, so anything above
                // IMPORTANCE_VISIBLE, such as a service or cached process, counts as background.
                return appProcessInfo.get(i).importance
                        > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
            }
        }
        return true;
    }

    @Override
    public boolean isDataSaverActive() {
        ConnectivityManager connectivityManager = null;
        if (context != null) {
            connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        // Without ACCESS_NETWORK_STATE the result is false even when a ConnectivityManager was
        // obtained.
        if (!PermissionUtil
                .hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
            return false;
        }
        // getRestrictBackgroundStatus exists only from API 24 (N), so older devices report false;
        // the network must also be metered and the restriction status must be exactly ENABLED.
        return connectivityManager != null
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && connectivityManager.isActiveNetworkMetered()
                && connectivityManager.getRestrictBackgroundStatus()
                == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }

    @Override
    public void release() {
        this.context = null;
    }

}
