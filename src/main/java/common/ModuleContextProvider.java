package common;

import android.content.Context;

/** The provider whose context common.NotificationControllerProvider reads directly. */
public interface ModuleContextProvider extends InstanceProvider {
    Context getContext();
}
