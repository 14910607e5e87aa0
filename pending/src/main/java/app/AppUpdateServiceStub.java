/*
 * Turns an IBinder into an AppUpdateService. A null binder gives null, and a local object that
 * already implements the interface is returned as is. Any other binder is wrapped in an
 * AppUpdateServiceProxy.
 */
package app;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AppUpdateServiceStub extends BinderBase implements AppUpdateService {
    public static AppUpdateService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        if (queryLocalInterface instanceof AppUpdateService) {
            return (AppUpdateService) queryLocalInterface;
        }
        return new AppUpdateServiceProxy(iBinder);
    }
}
