/*
 * Supplies device and app metadata for Conviva's DeviceType and related reports, using Android
 * Build constants and system services reached through a held Context. Network type, carrier,
 * application name and event name are not collected and always come back null. Device type, screen
 * info and app version depend on the Context and fall back to UNKNOWN, null or an empty string
 * when it is absent. Calls made after releaseContext therefore get those fallbacks.
 */
package o;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;

import com.conviva.api.ConvivaConstants;

import java.util.HashMap;
import java.util.Map;

public class pickPivotInVariables implements getNextIndice {
    /**
     * Set at construction and cleared by releaseContext; every method that uses it checks it for
     * null first.
     */
    private Context context;

    public pickPivotInVariables (Context context){
        this.context = context;
    }

    @Override
    public String getNetworkType() {
        return null;
    }

    @Override
    public String getCarrier() {
        return null;
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public ConvivaConstants.DeviceType getDeviceType() {
        // Only television UI mode maps to SETTOP. A missing context, a missing service or any
        // other mode type gives UNKNOWN.
        if(context != null) {
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            if(uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION){
                return ConvivaConstants.DeviceType.SETTOP;
            }
        }

        return ConvivaConstants.DeviceType.UNKNOWN;
    }

    @Override
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public String getBrand() {
        return Build.BRAND;
    }

    @Override
    public String getOsVersion() {
        // When the manufacturer is "amazon" in any letter case, the version comes from that system
        // property, with "Unknown" as the default, instead of Build.VERSION.RELEASE.
        if (Build.MANUFACTURER.equalsIgnoreCase("amazon")) {
            return optimize.getSystemProperty("ro.build.mktg.fireos","Unknown");
        }

        return Build.VERSION.RELEASE;
    }

    @Override
    public Map<String,Object> getScreenInfo() {
        if(context != null){
            Map<String,Object> screenInfoMap = new HashMap<>();
            Point screenSize = new Point();
            DisplayManager dm = (DisplayManager)context.getSystemService(Context.DISPLAY_SERVICE);
            if (dm != null) {
                // Id 0 is the default display; getRealSize reports its full pixel size. Width and
                // height are stored only when both are positive, with the scale factor fixed at
                // 1.0. For example, 1920x1080 gives a map of 1920, 1080 and 1.0. Any failed step
                // returns null rather than an empty map.
                Display display = dm.getDisplay(0);
                if(display != null){
                    display.getRealSize(screenSize);
                    if(screenSize.x > 0 && screenSize.y > 0){
                        screenInfoMap.put("deviceScreenWidth",screenSize.x);
                        screenInfoMap.put("deviceScreenHeight",screenSize.y);
                        screenInfoMap.put("deviceScreenScaleFactor",1.0);
                        return screenInfoMap;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public String getApplicationName() {
        return null;
    }

    @Override
    public String getEventName() {
        return null;
    }

    @Override
    public String getAppVersion() {
        // Stays empty when there is no context or the package lookup fails.
        String appVersion = "";

        if(context == null)
            return appVersion;

        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
                // A missing package is only printed, and the empty default is still returned.
                e.printStackTrace();
        }

        return appVersion;
    }

    @Override
    public void releaseContext() {
        // Drops the reference so the Context is no longer held, and switches the context-dependent
        // getters to their fallbacks.
        context = null;
    }
}
