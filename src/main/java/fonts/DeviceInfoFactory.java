package fonts;

import android.content.Context;

import common.DeviceInfo;

/**
 * Gives the one DeviceInfo of the process, built on first use from the application context.
 */
public final class DeviceInfoFactory {
    private static volatile DeviceInfo instance;

    private DeviceInfoFactory() {
    }

    public static DeviceInfo from(Context context) {
        if (instance == null) {
            synchronized (DeviceInfoFactory.class) {
                if (instance == null) {
                    instance = new DeviceInfo(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
