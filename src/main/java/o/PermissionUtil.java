package o;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.ContextProvider;

/** Whether the running application holds a permission (what o.NetworkUtil asks before reading the network state). */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(ContextProvider.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
