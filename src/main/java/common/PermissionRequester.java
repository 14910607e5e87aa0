package common;

import com.facebook.react.modules.core.PermissionListener;

/** A screen that asks for permissions and hands the answer to the listener given with the request. */
public interface PermissionRequester {
    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
